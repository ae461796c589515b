package app.adapters;

import android.graphics.Bitmap;

import s7.y;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Coroutine body that hands the bitmap to the callback.
public final class BitmapSuspendLambda extends d7.i_2 implements i7.e_2 {
    public final Function1 callback;
    public final Bitmap bitmap;

    public BitmapSuspendLambda(Function1 function1, Bitmap bitmap, b7.e_2 continuation) {
        super(2, continuation);
        this.callback = function1;
        this.bitmap = bitmap;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        ((BitmapSuspendLambda) g((y) obj, (b7.e_2) obj2)).i(unit);
        return unit;
    }

    @Override
    public final b7.e_2 g(Object obj, b7.e_2 continuation) {
        return new BitmapSuspendLambda(this.callback, this.bitmap, continuation);
    }

    @Override
    public final Object i(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Hands the stored bitmap to the callback and returns the unit value.
        this.callback.invoke(this.bitmap);
        return Unit.INSTANCE;
    }
}
