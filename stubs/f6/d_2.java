// Stand-in for Firebase Remote Config: FirebaseRemoteConfig under the minified name SplashActivity uses, with its members' minified names.
package f6;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.concurrent.Executor;

import androidx.emoji2.text.w_2;
import g6.DefaultsCache;

public final class d_2 extends FirebaseRemoteConfig {
    /** The application context. */
    public final Context a;
    /** The config's executor. */
    public final Executor c;
    /** The defaults cache. */
    public final DefaultsCache f;

    d_2(Context context) {
        super(context);
        this.a = context;
        this.c = executor;
        this.f = defaults;
    }

    /** fetchAndActivate */
    public Task<Boolean> b() {
        return fetchAndActivate();
    }

    /** getString */
    public String c(String key) {
        return getString(key);
    }

    /** setConfigSettings, from the settings builder. */
    public void setConfigSettings(w_2 settings) {
        setConfigSettings(settings.a, settings.b);
    }
}
