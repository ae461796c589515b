package review;

import body.editor.bodyshape.perfectbody.activities.HomeActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

/**
 * Home's in-app review: once the review flow is granted it is launched, and Home asks no more
 * until another screen has been opened.
 */
public final class ReviewCompleteListener implements OnCompleteListener<ReviewInfo> {
    public final HomeActivity activity;
    public final int kind;

    public ReviewCompleteListener(HomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        activity.canShowReview = false;
        if (task.isSuccessful()) {
            ((ReviewManager) activity.reviewManager$delegate.getValue()).launchReviewFlow(activity, task.getResult());
        }
    }
}
