// Stands for BottomSheetDialog's own BottomSheetCallback (material): cancels the dialog when the sheet is hidden.
package C4;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class f_2 extends BottomSheetBehavior.BottomSheetCallback {
    public final BottomSheetDialog dialog;

    public f_2(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            dialog.cancel();
        }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
