// Facade for Play In-App Review (com.google.android.play:review): the connection to the review service, from a context.
package app.services;

import android.content.Context;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public final class ServiceConnector {
    final ReviewManager reviewManager;

    public ServiceConnector(Context context) {
        this.reviewManager = ReviewManagerFactory.create(context);
    }
}
