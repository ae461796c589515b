/*
 * Builds a spinner dialog in code with no title and no layout file. The window holds a centred,
 * white, padded LinearLayout with one indeterminate ProgressBar.
 */
package dialogs;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * A small spinner dialog shown while a tattoo pack downloads.
 */
public class LoadingDialog extends PickerDialog {
    public LoadingDialog(Context context) {
        super(context);
        // Must run before setContentView, because Android throws an AndroidRuntimeException if a
        // window feature is requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        // Converts 24 dp to pixels. For example, at density 2.0 the padding is round(48.0) = 48 px
        // on each side.
        int padding = Math.round(24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(Color.WHITE);
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        layout.addView(progressBar);
        setContentView(layout);
    }
}
