// Compile stand-in for an app base activity that no file of this tree holds and that only the else branch of app/callbacks/DispatchingCallback.kt's onActivityResult names (the activity ResultLauncherHelper holds); this version's screens extend base.BaseActivity or LocalizedActivity.
package app.base;

public class BaseActivity extends androidx.appcompat.app.AppCompatActivity {
}
