/*
 * Builds its layout in code, a progress spinner beside a text; showLoading shows it only while the
 * activity is alive, and the caller must dismiss it.
 */
package ads;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import body.editor.bodyshape.perfectbody.R;

/**
 * Short "loading ad" spinner shown for the half second before an interstitial.
 */
public final class AdLoadingDialog extends Dialog {
    public final Activity activity;
    public final int kind;

    public AdLoadingDialog(Activity activity, int kind) {
        super(activity);
        this.activity = activity;
        this.kind = kind;
        // A window feature has to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The back key cannot close it.
        setCancelable(false);
        LinearLayout layout = new LinearLayout(activity);
        layout.setGravity(Gravity.CENTER);
        // These paddings are raw pixels, not dp.
        layout.setPadding(40, 40, 40, 40);
        layout.addView(new ProgressBar(activity));
        TextView text = new TextView(activity);
        text.setText(activity.getString(R.string.loading_ad));
        text.setPadding(30, 0, 0, 0);
        layout.addView(text);
        setContentView(layout);
    }

    public void showLoading() {
        // Showing a dialog on a finishing or destroyed activity throws
        // WindowManager.BadTokenException.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            show();
        }
    }
}
