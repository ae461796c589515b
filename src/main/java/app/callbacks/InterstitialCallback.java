package app.callbacks;

import body.editor.bodyshape.perfectbody.helpScreens.HelpScreenActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs after the help screen's last interstitial (kinds 2 and 3): the help moves on to the next
 * screen.
 */
public final class InterstitialCallback extends Lambda<Unit> implements Function0<Unit> {
    public final HelpScreenActivity activity;
    public final int kind;

    public InterstitialCallback(HelpScreenActivity activity, int kind) {
        super(0);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        activity.proceedToNext();
        return Unit.INSTANCE;
    }
}
