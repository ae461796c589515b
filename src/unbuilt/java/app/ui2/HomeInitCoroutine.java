/*
 * A Kotlin coroutine body that passes its resumed value to AppUtils.throwOnFailure and then calls
 * HomeActivity.exitApp on the captured activity. Each invoke creates a new instance bound to the
 * given continuation and runs its body at once. With no suspension point, it completes in one step
 * and returns Unit.
 */
package app.ui2;

import app.utils.AppUtils;

import body.editor.bodyshape.perfectbody.activities.HomeActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class HomeInitCoroutine extends SuspendLambda implements Function2 {


    public final HomeActivity activity;

    public HomeInitCoroutine(HomeActivity homeActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = homeActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HomeInitCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HomeInitCoroutine(activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppUtils.throwOnFailure(obj);
        HomeActivity.exitApp(activity);
        return Unit.INSTANCE;
    }
}
