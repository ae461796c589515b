// Compile stand-in for an app type that no file of this tree holds and that only the else branch of app/callbacks/DispatchingCallback.kt's onActivityResult names: the holder of the activity whose result, when not OK, turns SPLASH_AD off. Nothing here builds it or reaches that branch; it holds just the member used there.
package app.base;

public class ResultLauncherHelper {
    public Object activity;
}
