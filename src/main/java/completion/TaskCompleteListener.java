/*
 * Completion handler for a review-info request: manager must be a ReviewManager and the result a
 * ReviewInfo, since both are cast when the task succeeds.
 */
package completion;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

/**
 * Kind 1: once the in-app review request succeeds, starts the review flow over the activity.
 */
public final class TaskCompleteListener implements OnCompleteListener {
    public final int kind;
    public final Object manager;
    public final Activity activity;

    public TaskCompleteListener(int kind, Object manager, Activity activity) {
        this.kind = kind;
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        // A failed request does nothing; getResult is read only on success, since on a failed task
        // it throws.
        if (task.isSuccessful()) {
            ((ReviewManager) manager).launchReviewFlow(activity, (ReviewInfo) task.getResult());
        }
    }
}
