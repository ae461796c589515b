/*
 * Runnable that shows how long remains of a 24-hour window starting at a time stored in shared
 * preferences under the given key. It writes that time, with surrounding text, into a TextView and
 * reposts itself on the handler every second until the time runs out. Each run rereads the stored
 * time, so rewriting the preference changes the countdown on the next tick.
 */
package ads;

import checks.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.widget.TextView;
import body.editor.bodyshape.perfectbody.R;

import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class CountdownTicker implements Runnable {
    public final Handler handler;
    public final Activity activity;
    public final String key;
    public final TextView timerView;

    public CountdownTicker(Activity activity, String key, TextView timerView, Handler handler) {
        this.activity = activity;
        this.key = key;
        this.timerView = timerView;
        this.handler = handler;
    }

    @Override
    public final void run() {
        Context context = this.activity;
        Intrinsics.checkNotNullParameter(context, "<this>");
        String key = this.key;
        Intrinsics.checkNotNullParameter(key, "keyValue");
        RemoteConfigStore.getInstance().getClass();
        // A missing key reads as 0, so the window lies in the past and the text shows 00:00:00.
        long lastER = context.getSharedPreferences("remote_config_preferences", Context.MODE_PRIVATE).getLong(key, 0L);
        long currentTimeMillis = new Date().getTime();
        // Time left until 24 hours after the stored time
        long millis = (lastER + 86400000) - currentTimeMillis;
        String str;
        if (millis <= 0) {
            str = "00:00:00";
        } else {
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            // Hours are not wrapped at 24; e.g. millis 3,723,000 gives 1 hour, 62 % 60 = 2 minutes
            // and 3723 % 60 = 3 seconds, shown as 01:02:03.
            long hours = timeUnit.toHours(millis);
            long minutes = timeUnit.toMinutes(millis) % 60;
            long seconds = timeUnit.toSeconds(millis) % 60;
            str = String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{hours, minutes, seconds}, 3));
        }
        String str2 = context.getString(R.string.feature_unlocked_for) + " ";

        StringBuilder sb = new StringBuilder();
        sb.append(str2);
        sb.append(str);
        sb.append("\n");
        sb.append(context.getString(R.string.enjoy_feature_until_timer_ends));
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
        this.timerView.setText(sb2);
        // Rescheduling stops only once the remaining time has reached zero.
        if (!Intrinsics.areEqual(str, "00:00:00")) {
            this.handler.postDelayed(this, 1000L);
        }
    }
}
