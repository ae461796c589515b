// Stand-in for Firebase Remote Config: the component that holds the app's default config (RemoteConfigComponent).
package f6;

import android.content.Context;

public final class k_2 {
    private final Context context;
    private d_2 defaultConfig;

    public k_2(Context context) {
        this.context = context;
    }

    /** The default config, made on first use. */
    public synchronized d_2 a() {
        if (defaultConfig == null) {
            defaultConfig = new d_2(context);
        }
        return defaultConfig;
    }
}
