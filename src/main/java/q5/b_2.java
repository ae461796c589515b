package q5;

import android.app.Activity;
import android.widget.Toast;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;

/**
 * Two app helpers, L shows a toast and M runs a task, merged by the minifier with kotlin.ResultKt
 * (N, handed on).
 */
public final class b_2 {
    private b_2() {
    }

    public static void N(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void L(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    public static void M(Function0 task) {
        task.invoke();
    }
}
