/*
 * Kotlin coroutine body that passes the stored bitmap to the stored one-argument callback and
 * finishes with Unit. invoke builds a fresh copy through create, bound to the given continuation,
 * and runs invokeSuspend on it at once; the body never suspends.
 */
package app.adapters;

import android.graphics.Bitmap;

import s7.y;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Coroutine body that hands the bitmap to the callback.
public final class BitmapSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;
    public final Bitmap bitmap;

    public BitmapSuspendLambda(Function1 function1, Bitmap bitmap, Continuation continuation) {
        // Arity 2 matches the two arguments that invoke takes.
        super(2, continuation);
        this.callback = function1;
        this.bitmap = bitmap;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to y but create does not keep it; only the continuation
        // reaches the copy.
        Unit unit = Unit.INSTANCE;
        ((BitmapSuspendLambda) create((y) obj, (Continuation) obj2)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BitmapSuspendLambda(this.callback, this.bitmap, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine was resumed with a failure, this rethrows it before the callback runs.
        ResultKt.throwOnFailure(obj);
        this.callback.invoke(this.bitmap);
        return Unit.INSTANCE;
    }
}
