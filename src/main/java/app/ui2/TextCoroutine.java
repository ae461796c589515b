/*
 * A Kotlin coroutine body that only passes its resumed value to AppUtils.throwOnFailure and
 * returns Unit. The stored text is carried into each copy made by create. invoke builds a fresh
 * copy and runs it at once, finishing without suspending.
 */
package app.ui2;

import app.utils.AppUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class TextCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String text;

    public TextCoroutine(String str, Continuation continuation) {
        super(2, continuation);
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TextCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TextCoroutine(text, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppUtils.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
