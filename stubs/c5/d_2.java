// Facade for Play In-App Review (com.google.android.play:review): the ReviewManager under its minified name.
package c5;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

public interface d_2 extends ReviewManager {
    /** requestReviewFlow */
    default Task<ReviewInfo> b() {
        return requestReviewFlow();
    }
}
