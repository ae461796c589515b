// Facade for Play In-App Review (com.google.android.play:review): the ReviewManager built on a ServiceConnector.
package app.services;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

import c5.d_2;

public final class ServiceClient implements d_2 {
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
