package app.ui2;

import body.editor.bodyshape.perfectbody.R;
import body.editor.bodyshape.perfectbody.activities.AboutAppActivity;

import app.utils.AppUtils;
import databinding.AboutAppBinding;

import org.jsoup.nodes.Element;

/* Coroutine body that writes the app version into the about screen. */
public final class VersionTextUpdater extends d7.i_2 implements i7.e_2 {

    public final AboutAppActivity activity;

    public final Element version;

    public VersionTextUpdater(AboutAppActivity aboutAppActivity, Element version, b7.e_2 continuation) {
        super(2, continuation);
        this.activity = aboutAppActivity;
        this.version = version;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        // Makes a fresh instance bound to the given continuation and runs its body directly.
        VersionTextUpdater updater = (VersionTextUpdater) g((s7.y) obj, (b7.e_2) obj2);
        Y6.w_2 unit = Y6.w_2.a;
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
        ((AboutAppBinding) aboutAppActivity.binding.getValue()).versionText.setText(aboutAppActivity.getString(R.string.app_version_text) + " " + this.version.text());
        return Y6.w_2.a;
    }
}
