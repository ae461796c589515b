/*
 * Click handler for HomeActivity whose constructor mode selects the action. Modes 0 and 1 finish
 * the activity and close its loading sheet, and mode 2 only closes the sheet. Any other mode
 * restarts the storage permission check. Each branch first checks that the activity is non-null
 * and throws if it is not.
 */
package app.ui2;

import android.view.View;

import body.editor.bodyshape.perfectbody.activities.HomeActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;

public final class HomeCloseClickListener implements View.OnClickListener {
    public final int mode;
    public final HomeActivity activity;

    public HomeCloseClickListener(HomeActivity homeActivity, int i) {
        this.mode = i;
        this.activity = homeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        HomeActivity homeActivity = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                // The activity is finished before the sheet is dismissed. loadingDialog may be
                // null when no sheet exists, and then the dismiss is skipped.
                homeActivity.finish();
                BottomSheetDialog dialogBase = homeActivity.loadingDialog;
                if (dialogBase != null) {
                    dialogBase.dismiss();
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                homeActivity.finish();
                BottomSheetDialog dialogBase2 = homeActivity.loadingDialog;
                if (dialogBase2 != null) {
                    dialogBase2.dismiss();
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                // Leaves the activity running; only the sheet, if present, goes away.
                BottomSheetDialog dialogBase3 = homeActivity.loadingDialog;
                if (dialogBase3 != null) {
                    dialogBase3.dismiss();
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                homeActivity.checkStoragePermission();
                return;
        }
    }
}
