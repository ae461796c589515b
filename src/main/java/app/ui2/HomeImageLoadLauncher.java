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
 * Coroutine body that copies Home's sample images to the pictures folder (HomeImageLoadLauncher.kt).
 */
public final class HomeImageLoadLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeActivity activity;
    public int label;

    public HomeImageLoadLauncher(HomeActivity homeActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = homeActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HomeImageLoadLauncher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HomeImageLoadLauncher(activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (HomeImageLoadLauncherKt.HomeImageLoadLauncher(activity, this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
