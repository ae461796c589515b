/*
 * Handles clicks for a rating dialog, with the action chosen by the index given at construction.
 * Indices 0 to 4 set a star rating of index plus one. Index 5 logs a close event and dismisses the
 * dialog. Any higher index handles the send button, branching on the button's current text to
 * either open customer support or report a rating through the dialog's callback.
 */
package app.ui2;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.utils.AppUtils;
import body.editor.bodyshape.perfectbody.R;
import body.editor.bodyshape.perfectbody.activities.CustomerSupportActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.internal.Intrinsics;

public final class IndexedClickListener implements View.OnClickListener {
    public final int index;
    public final RatingDialog target;

    public IndexedClickListener(RatingDialog target, int i) {
        this.index = i;
        this.target = target;
    }

    public final void onClick(View view) {
        runners.FollowUpRunnable viewActionRunnable;
        // Mapping for the rating cases: index 0 sets 1 star and index 4 sets 5 stars.
        int i = this.index;
        Object obj = this.target;
        switch (i) {
            case 0:
                RatingDialog ratingDialog = (RatingDialog) obj;
                Intrinsics.checkNotNullParameter(ratingDialog, "this$0");
                ratingDialog.setRating(1);
                return;
            case 1:
                RatingDialog ratingDialog2 = (RatingDialog) obj;
                Intrinsics.checkNotNullParameter(ratingDialog2, "this$0");
                ratingDialog2.setRating(2);
                return;
            case 2:
                RatingDialog ratingDialog3 = (RatingDialog) obj;
                Intrinsics.checkNotNullParameter(ratingDialog3, "this$0");
                ratingDialog3.setRating(3);
                return;
            case 3:
                RatingDialog ratingDialog4 = (RatingDialog) obj;
                Intrinsics.checkNotNullParameter(ratingDialog4, "this$0");
                ratingDialog4.setRating(4);
                return;
            case 4:
                RatingDialog ratingDialog5 = (RatingDialog) obj;
                Intrinsics.checkNotNullParameter(ratingDialog5, "this$0");
                ratingDialog5.setRating(5);
                return;
            case 5:
                RatingDialog ratingDialog6 = (RatingDialog) obj;
                Intrinsics.checkNotNullParameter(ratingDialog6, "this$0");
                AppUtils.logEvent(FirebaseAnalytics.getInstance(ratingDialog6.getContext()), "setngRatUs_ClosDlog");
                ratingDialog6.dismiss();
                return;
            // Covers every index above 5, not only 6.
            default:
                RatingDialog ratingDialog7 = (RatingDialog) obj;
                Intrinsics.checkNotNullParameter(ratingDialog7, "this$0");
                // If sendBtn has not been assigned, the code falls through to throw an
                // uninitialized-property exception naming sendBtn.
                TextView textView = ratingDialog7.sendBtn;
                String propertyName = "sendBtn";
                if (textView != null) {
                    // Compares the button's shown text with the send_feedback string. Only when
                    // they match does the click open support; otherwise it counts as submitting a
                    // rating.
                    if (Intrinsics.areEqual(textView.getText(), ratingDialog7.getContext().getString(R.string.send_feedback))) {
                        AppUtils.logEvent(FirebaseAnalytics.getInstance(ratingDialog7.getContext()), "setngRatUs_sndFeedbck");
                        ratingDialog7.dismiss();
                        // The dialog is dismissed before this second read of sendBtn, so the null
                        // check is repeated.
                        View view2 = ratingDialog7.sendBtn;
                        if (view2 != null) {
                            // Disabling clicks first keeps a repeated tap from starting the
                            // support screen twice before the follow-up runs.
                            view2.setClickable(false);
                            ratingDialog7.getContext().startActivity(new Intent(ratingDialog7.getContext(), CustomerSupportActivity.class));
                            // The handler is bound to the looper of the thread running onClick,
                            // which is the UI thread for view clicks. The follow-up therefore runs
                            // there after 1000 ms.
                            Handler handler = new Handler(Looper.myLooper());
                            viewActionRunnable = new runners.FollowUpRunnable(ratingDialog7, 21);
                            handler.postDelayed(viewActionRunnable, 1000);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException(propertyName);
                            throw null;
                        }
                    } else {
                        AppUtils.logEvent(FirebaseAnalytics.getInstance(ratingDialog7.getContext()), "setngRatUs_rated");
                        // The dialog's callback decides what a submitted rating leads to. The
                        // dialog is not dismissed on this path.
                        ratingDialog7.callback.onRated();
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException(propertyName);
                throw null;
        }
    }
}
