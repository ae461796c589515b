package onboarding;

import ads.AdManager;

import body.editor.bodyshape.perfectbody.helpScreens.HelpScreenActivity;

import databinding.HelpScreenBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Help screen actions by mode: 0 builds its AdManager, 1 inflates its binding, any other mode (4,
 * after the interstitial) leaves the help for the next screen.
 */
public final class HelpScreenAction extends Lambda implements Function0 {
    public final HelpScreenActivity activity;
    public final int mode;

    public HelpScreenAction(HelpScreenActivity activity, int mode) {
        super(0);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public Object invoke() {
        switch (mode) {
            case 0:
                return new AdManager(activity);
            case 1:
                return HelpScreenBinding.inflate(activity.getLayoutInflater());
            default:
                activity.proceedToNext();
                return Unit.INSTANCE;
        }
    }
}
