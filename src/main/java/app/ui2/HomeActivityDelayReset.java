package app.ui2;

import body.editor.bodyshape.perfectbody.activities.HomeActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that clears Home's permission re-entry flag one second after a request (HomeActivityDelayReset.kt).
 */
public final class HomeActivityDelayReset extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeActivity activity;
    public int label;

    public HomeActivityDelayReset(HomeActivity homeActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = homeActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HomeActivityDelayReset) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HomeActivityDelayReset(activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (HomeActivityDelayResetKt.HomeActivityDelayReset(activity, this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
