package remote;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.callbacks.DispatchingCallback;
import app.remoteconfig.RemoteConfigDefaults;

import body.editor.bodyshape.perfectbody.R;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Fetches Remote Config on construction. When the fetch ends, the ad units and flags it holds go
 * into the remote_config_preferences file (remoteConfigFetched is set after a successful fetch) and
 * the local broadcast "LoadInterstitial" asks the splash screen to load its ad. A cancelled fetch
 * turns ads off (DispatchingCallback.onCanceled).
 */
public final class RemoteConfigFetcher implements OnCompleteListener<Boolean> {
    public final Activity activity;
    public final FirebaseRemoteConfig remoteConfig;

    public RemoteConfigFetcher(Activity activity) {
        this.activity = activity;
        this.remoteConfig = FirebaseRemoteConfig.getInstance();
        this.remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        this.remoteConfig.fetchAndActivate().addOnCompleteListener(this).addOnCanceledListener(new DispatchingCallback(this, 0));
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        SharedPreferences.Editor edit = activity.getSharedPreferences("remote_config_preferences", Context.MODE_PRIVATE).edit();
        for (String key : RemoteConfigDefaults.defaults.keySet()) {
            String value = remoteConfig.getString(key);
            if (!TextUtils.isEmpty(value.trim())) {
                edit.putString(key, value);
            }
        }
        String homeScreen = remoteConfig.getString("PERCENT_USER_HOME_SCREEN");
        if (!TextUtils.isEmpty(homeScreen.trim())) {
            edit.putString("PERCENT_USER_HOME_SCREEN", homeScreen);
        }
        edit.putBoolean("KEY_IN_APP_REVIEW_DIALOG", remoteConfig.getBoolean("KEY_IN_APP_REVIEW_DIALOG"));
        edit.putBoolean("IN_APP_REVIEW", remoteConfig.getBoolean("IN_APP_REVIEW"));
        if (task.isSuccessful()) {
            edit.putBoolean("remoteConfigFetched", true);
        }
        edit.apply();
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("LoadInterstitial"));
    }
}
