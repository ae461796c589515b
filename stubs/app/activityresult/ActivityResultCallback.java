// Stands for androidx.activity.result.ActivityResultCallback as DispatchingCallback implements it: one callback for the settings share result and the support screen's permission result.
package app.activityresult;

public interface ActivityResultCallback extends androidx.activity.result.ActivityResultCallback {
}
