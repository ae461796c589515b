/*
 * Shows at most one non-cancelable dialog, built in code, holding an indeterminate spinner and a
 * message, and dismisses it on request. The dialog field is the only state: show does nothing
 * while it is non-null, and hide dismisses it and resets it to null so the next show builds a new
 * one. RewardedAdManager and its load listeners drive it through show, isShowing and hide.
 */
package ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import body.editor.bodyshape.perfectbody.R;

public final class LoadingDialog implements helpers.ProgressHelper {
    public AlertDialog dialog;

    /**
     * False before any dialog is built and after hide has cleared it.
     */
    public final boolean isShowing() {
        Dialog d = this.dialog;
        return d != null && d != null && d.isShowing();
    }

    public final void show(Context context, String message) {
        // Showing a window over a finishing or destroyed activity can fail, so the request is
        // dropped.
        if (context instanceof Activity) {
            Activity a = (Activity) context;
            if (a.isFinishing() || a.isDestroyed()) {
                return;
            }
        }

        // Prevents stacking a second dialog. A repeated show while one exists leaves the first
        // message on screen.
        if (this.dialog != null || context == null) {
            return;
        }

        // Outer layout: horizontal, padded, centered
        LinearLayout layout = new LinearLayout(context);
        layout.setBackgroundColor(context.getResources().getColor(R.color.loading_dialog_bg));
        layout.setOrientation(LinearLayout.HORIZONTAL);
        // Padding values are raw pixels, not dp, so the visual size changes with screen density.
        layout.setPadding(30, 30, 30, 30);
        layout.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        params.gravity = Gravity.CENTER;
        layout.setLayoutParams(params);

        // Spinner
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        // Right padding separates the spinner from the text.
        progressBar.setPadding(0, 0, 30, 0);
        progressBar.setLayoutParams(params);

        // Message
        LinearLayout.LayoutParams msgParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        msgParams.gravity = Gravity.CENTER;

        TextView textView = new TextView(context);
        textView.setText(message);
        textView.setTextColor(Color.parseColor("#FFFFFF"));
        textView.setTextSize(20f);
        textView.setLayoutParams(msgParams);

        layout.addView(progressBar);
        layout.addView(textView);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Cancelable is turned off on the builder and again on the dialog, and outside touches are
        // ignored, so only hide closes it.
        builder.setCancelable(false);
        builder.setView(layout);

        this.dialog = builder.create();
        if (this.dialog != null) {
            this.dialog.setCanceledOnTouchOutside(false);
        }
        if (this.dialog != null) {
            this.dialog.setCancelable(false);
        }
        if (this.dialog != null) {
            this.dialog.show();
        }

        // The attributes are applied after show, resizing the window to wrap its content instead
        // of using the default dialog width.
        Dialog d = this.dialog;
        Window window = d != null ? d.getWindow() : null;
        if (window != null) {
            WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
            wlp.copyFrom(window.getAttributes());
            wlp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wlp);
        }
    }

    /**
     * Resetting the field after dismiss lets show build again. Calling hide with no dialog does
     * nothing.
     */
    public final void hide() {
        AppCompatDialog d = this.dialog;
        if (d != null) {
            if (d != null) {
                d.dismiss();
            }
            this.dialog = null;
        }
    }
}
