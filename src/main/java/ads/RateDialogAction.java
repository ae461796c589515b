/*
 * Function object that, in mode 0, records the current time under a key in shared preferences and
 * shows a non-cancelable reward dialog with a live countdown. In any other mode it first checks
 * the network, then loads and shows a rewarded ad, handing the ad manager a mode-0 copy of itself
 * as the pending callback. The time written in mode 0 is the start of the 24-hour window that
 * CountdownTicker counts down from, so the write must come before the ticker is posted. The
 * callback and dismiss function are passed through unchanged to the ad flow and to the dialog's
 * button.
 */
package ads;

import checks.Intrinsics;
import basics.Unit;
import app.core.ActionRunner;
import app.ui.ActionClickListener;
import app.utils.AppUtils;
import body.editor.bodyshape.perfectbody.R;
import body.editor.bodyshape.perfectbody.utils.CustomApp;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import lambdas.Lambda;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

public final class RateDialogAction extends Lambda implements Function0 {
    public final int mode;
    public final Activity activity;
    public final String key;
    public final Function1 object;
    public final Function0 run;

    public RateDialogAction(Activity activity, String key, Function1 callback, Function0 onDismiss, int mode) {
        super(0);
        this.mode = mode;
        this.activity = activity;
        this.key = key;
        this.object = callback;
        this.run = onDismiss;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Both branches call execute, which itself switches on mode.
        switch (this.mode) {
            case 0:
                execute();
                return unit;
            default:
                execute();
                return unit;
        }
    }

    public final void execute() {
        int mode = this.mode;
        Activity activity = this.activity;
        switch (mode) {
            case 0:
                RemoteConfigStore.getInstance().getClass();
                // apply writes to disk asynchronously but updates the in-memory preferences at
                // once, so the ticker posted below reads the new time on its first run.
                SharedPreferences.Editor editor = activity.getSharedPreferences("remote_config_preferences", Context.MODE_PRIVATE).edit();
                editor.putLong(this.key, System.currentTimeMillis()).apply();
                ActionRunner actionRunner = new ActionRunner(6, this.object, this.run);
                Intrinsics.checkNotNullParameter(this.key, "key");
                Handler handler = new Handler(Looper.getMainLooper());
                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Back press and outside touches cannot dismiss the dialog, so the button listener
                // is its way out.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_reward_unlocked);
                View findViewById = dialog.findViewById(R.id.reward_congrats_btn);
                Intrinsics.checkNotNullExpressionValue(findViewById, "dialog.findViewById(R.id.btn_congrats)");
                TextView textView = (TextView) findViewById;
                View findViewById2 = dialog.findViewById(R.id.reward_description);
                Intrinsics.checkNotNullExpressionValue(findViewById2, "dialog.findViewById(R.id.description)");

                CountdownTicker countdownTicker = new CountdownTicker(activity, this.key, (TextView) findViewById2, handler);
                // The ticker runs on the main looper and reposts itself each second; the same
                // handler and ticker are also given to the button listener.
                handler.post(countdownTicker);

                textView.setOnClickListener(new ActionClickListener(actionRunner, handler, countdownTicker, dialog, 2));
                Window window = dialog.getWindow();
                if (window != null) {
                    // Stretches the dialog to the full screen width while the height follows its
                    // content.
                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                }
                dialog.show();
                return;
            default:
                if (AppUtils.isNetworkAvailable(activity)) {
                    CustomApp app = CustomApp.instance;
                    RewardedAds.manager().loadAd(activity, ProviderFactory.kindThree);
                    RewardedAdManager adManager = RewardedAds.manager();
                    // A fresh mode-0 instance with the same key, callback and dismiss function is
                    // what the ad manager receives, tying the ad flow to the dialog flow above.
                    RateDialogAction action = new RateDialogAction(activity, this.key, this.object, this.run, 0);
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    // pendingCallback and showLoading are both set before showAd is called.
                    adManager.pendingCallback = action;
                    adManager.showLoading = true;
                    adManager.showAd(activity, action);
                    return;
                } else {
                    // Without a network no ad is requested and only a throttled toast is shown.
                    AppUtils.showThrottledToast(activity, activity.getString(R.string.no_internet_connection));
                    return;
                }
        }
    }
}
