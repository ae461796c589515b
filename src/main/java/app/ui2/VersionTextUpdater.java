/*
 * Kotlin coroutine body that puts a version string, read from a parsed jsoup Element, into the
 * about screen's version text. create copies the activity and element into a fresh instance bound
 * to the given continuation. invoke builds that instance and runs invokeSuspend once with Unit.
 * invokeSuspend first rethrows any failure carried in its argument, then sets the text. Because it
 * touches a view, it must run on the main thread.
 */
package app.ui2;

import body.editor.bodyshape.perfectbody.R;
import body.editor.bodyshape.perfectbody.activities.AboutAppActivity;

import app.utils.AppUtils;
import databinding.AboutAppBinding;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import org.jsoup.nodes.Element;

/* Coroutine body that writes the app version into the about screen. */
public final class VersionTextUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AboutAppActivity activity;

    public final Element version;

    public VersionTextUpdater(AboutAppActivity aboutAppActivity, Element version, Continuation continuation) {
        super(2, continuation);
        this.activity = aboutAppActivity;
        this.version = version;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create ignores the first argument after the cast; only the continuation is passed on.
        VersionTextUpdater updater = (VersionTextUpdater) create((s7.y) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VersionTextUpdater(this.activity, this.version, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result passed in is rethrown here, so no text is set in that case.
        AppUtils.throwOnFailure(obj);
        AboutAppActivity aboutAppActivity = this.activity;
        ((AboutAppBinding) aboutAppActivity.binding.getValue()).versionText.setText(aboutAppActivity.getString(R.string.app_version_text) + " " + this.version.text());
        return Unit.INSTANCE;
    }
}
