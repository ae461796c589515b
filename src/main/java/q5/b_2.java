package q5;

import android.app.Activity;
import android.widget.Toast;

import kotlin.jvm.functions.Function0;

/**
 * Two app helpers, L shows a toast and M runs a task.
 */
public final class b_2 {
    private b_2() {
    }

    public static void L(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    public static void M(Function0 task) {
        task.invoke();
    }
}
