package actions;

import runners.DispatchingRunnable;

import java.util.List;

import body.editor.bodyshape.perfectbody.activities.PremiumActivity;
import kotlin.Unit;
import functions.Function1;

/**
 * Kind 9: receives the subscription products of the paywall and shows each one's price on the
 * paywall (runners.DispatchingRunnable case 23), on the main thread.
 */
public final class ActionCallback implements Function1<Object, Unit> {
    public final Object target;
    public final int kind;

    public ActionCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object products) {
        PremiumActivity activity = (PremiumActivity) target;
        if (products != null) {
            for (Object product : (List) products) {
                activity.runOnUiThread(new DispatchingRunnable(23, product, activity));
            }
        }
        return Unit.INSTANCE;
    }
}
