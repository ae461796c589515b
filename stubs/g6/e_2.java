// Stand-in for Firebase Remote Config: a container of config values (ConfigContainer).
package g6;

import org.json.JSONObject;

public final class e_2 {
    private final JSONObject configs;

    e_2(JSONObject configs) {
        this.configs = configs;
    }

    /** newBuilder */
    public static d_2 c() {
        return new d_2();
    }

    public JSONObject getConfigs() {
        return configs;
    }
}
