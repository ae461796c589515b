/*
 * A Kotlin coroutine body that passes its resumed value to AppUtils.throwOnFailure and then calls
 * HomeActivity.handleExit for the captured activity. invoke builds a fresh copy through create and
 * runs it at once. The body has no suspension point, so it finishes in a single step and returns
 * Unit.
 */
package app.ui2;

import app.utils.AppUtils;

import body.editor.bodyshape.perfectbody.activities.HomeActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class HomeUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {


    public final HomeActivity activity;

    public HomeUpdateCoroutine(HomeActivity homeActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = homeActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HomeUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HomeUpdateCoroutine(activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppUtils.throwOnFailure(obj);
        HomeActivity.handleExit(activity);
        return Unit.INSTANCE;
    }
}
