package app.utils;

import android.app.Activity;
import android.widget.Toast;

import kotlin.jvm.functions.Function0;

/**
 * Two app helpers: showToast shows a short toast, runTask runs a task.
 */
public final class UiHelper {
    private UiHelper() {
    }

    public static void showToast(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    public static void runTask(Function0 task) {
        task.invoke();
    }
}
