// Stands for Kotlin's Intrinsics, BuildersKt.launch and CollectionsKt.listOf (kotlin-stdlib, kotlinx-coroutines) merged by the minifier, plus the app's network check x (handed on to AppUtils.isNetworkAvailable).
package G5;

import android.content.Context;

import java.util.List;

import app.utils.AppUtils;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class W_2 {
    private W_2() {
    }

    public static void k(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void j(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void h(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static boolean f(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static void Q(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** launch$default: a null context means EmptyCoroutineContext; start is always DEFAULT here. */
    public static Job C(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block);
    }

    @SafeVarargs
    public static <T> List<T> M(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static boolean x(Context context) {
        return AppUtils.isNetworkAvailable(context);
    }
}
