package callbacks;

import android.content.Context;
import android.content.SharedPreferences;

import body.editor.bodyshape.perfectbody.activities.TattooTextActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Mode 1 runs when the rewarded ad of the text tattoo has been watched: the reward time is stored
 * under KEY_TATTOO_TEXT_REWARDED_TIME, which unlocks the text tattoo for 24 hours, and the text is
 * saved.
 */
public final class TattooCallback implements Function0<Unit> {
    public final TattooTextActivity activity;
    public final int mode;

    public TattooCallback(TattooTextActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public Unit invoke() {
        if (mode == 1) {
            SharedPreferences.Editor editor = activity.getSharedPreferences("remote_config_preferences", Context.MODE_PRIVATE).edit();
            editor.putLong("KEY_TATTOO_TEXT_REWARDED_TIME", System.currentTimeMillis()).apply();
            if (!activity.isFinishing()) {
                activity.saveText();
            }
        }
        return Unit.INSTANCE;
    }
}
