package app.ui2;

import body.editor.bodyshape.perfectbody.R;
import body.editor.bodyshape.perfectbody.activities.AboutAppActivity;

import app.utils.AppUtils;
import databinding.AboutAppBinding;
import kotlin.Unit;

/* Coroutine body that writes the app version into the about screen. */
public final class VersionTextUpdater extends d7.i_2 implements i7.e_2 {

    public final AboutAppActivity activity;

    public final b8.k_2 version;

    public VersionTextUpdater(AboutAppActivity aboutAppActivity, b8.k_2 version, b7.e_2 continuation) {
        super(2, continuation);
        this.activity = aboutAppActivity;
        this.version = version;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        // Makes a fresh instance bound to the given continuation and runs its body directly.
        VersionTextUpdater updater = (VersionTextUpdater) g((s7.y) obj, (b7.e_2) obj2);
        Unit unit = Unit.INSTANCE;
        updater.i(unit);
        return unit;
    }

    @Override
    public final b7.e_2 g(Object obj, b7.e_2 continuation) {
        return new VersionTextUpdater(this.activity, this.version, continuation);
    }

    @Override
    public final Object i(Object obj) {
        // The incoming result goes through throwOnFailure before any view is touched.
        AppUtils.throwOnFailure(obj);
        int initFlag = AboutAppActivity.INIT_FLAG;
        AboutAppActivity aboutAppActivity = this.activity;
        ((AboutAppBinding) aboutAppActivity.binding.getValue()).versionText.setText(aboutAppActivity.getString(R.string.app_version_text) + " " + this.version.L());
        return Unit.INSTANCE;
    }
}
