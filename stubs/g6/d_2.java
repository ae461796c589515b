// Stand-in for Firebase Remote Config: builder of a config container (ConfigContainer.Builder).
package g6;

import org.json.JSONException;
import org.json.JSONObject;

public final class d_2 {
    /** The config values. */
    public JSONObject a = new JSONObject();

    d_2() {
    }

    /** build: the container keeps its own copy of the values. */
    public e_2 a() throws JSONException {
        return new e_2(new JSONObject(a.toString()));
    }
}
