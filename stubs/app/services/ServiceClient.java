// Facade for Play In-App Review (com.google.android.play:review): the ReviewManager built on a ServiceConnector, as
// ReviewManagerFactory.create builds the library's own one (zzd, whose constructor is not public).
package app.services;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

public final class ServiceClient implements ReviewManager {
    private final ServiceConnector connector;

    public ServiceClient(ServiceConnector connector) {
        this.connector = connector;
    }

    @Override
    public Task<ReviewInfo> requestReviewFlow() {
        return connector.reviewManager.requestReviewFlow();
    }

    @Override
    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        return connector.reviewManager.launchReviewFlow(activity, reviewInfo);
    }
}
