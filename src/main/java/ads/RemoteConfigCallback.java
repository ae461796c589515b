/*
 * Reacts to a config fetch result. A RemoteConfigFetcher is built for the app's current activity
 * only when fetched is true, the remoteConfigFetched preference is still false, and a current
 * activity exists.
 */
package ads;

import android.content.Context;
import body.editor.bodyshape.perfectbody.utils.CustomApp;

import remote.RemoteConfigFetcher;

import java.util.Map;

import app.remoteconfig.ConfigFetchCallback;
import app.remoteconfig.RemoteConfigDefaults;

public final class RemoteConfigCallback implements ConfigFetchCallback {
    public final CustomApp app;

    public RemoteConfigCallback(CustomApp customApp) {
        this.app = customApp;
    }

    @Override
    public final void onSuccess(boolean fetched) {
        if (fetched) {
            Map defaults = RemoteConfigDefaults.defaults;
            CustomApp customApp = this.app;
            // The preference defaults to false, so a missing key counts as not yet fetched.
            if (!customApp.getSharedPreferences("remote_config_preferences", Context.MODE_PRIVATE).getBoolean("remoteConfigFetched", false) && customApp.currentActivity != null) {
                new RemoteConfigFetcher(customApp.currentActivity);
            }
        }
    }
}
