/*
 * Rating handler that starts the in-app review flow through the Play Core ReviewManager when the
 * IN_APP_REVIEW preference is true, and hands the resulting task to a completion listener.
 * Otherwise it marks the app as rated and opens the store listing for this package. A missing
 * store app is reported with a toast unless the activity is closing.
 */
package ads;

import kotlin.jvm.internal.Intrinsics;
import app.ui2.RatingCallback;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import completion.TaskCompleteListener;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;
import body.editor.bodyshape.perfectbody.R;

import com.google.android.gms.tasks.Task;

public final class RatingFlowCallback implements RatingCallback {
    public final Activity activity;

    public RatingFlowCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRated() {
        RemoteConfigStore.getInstance().getClass();
        Activity activity = this.activity;
        if (activity.getSharedPreferences("remote_config_preferences", Context.MODE_PRIVATE).getBoolean("IN_APP_REVIEW", false)) {
            Context applicationContext = activity.getApplicationContext();
            // Falls back to the activity itself if the application context is null.
            Context context = activity;
            if (applicationContext != null) {
                context = applicationContext;
            }
            ReviewManager reviewManager = ReviewManagerFactory.create(context);
            Task requestFlow = reviewManager.requestReviewFlow();
            Intrinsics.checkNotNullExpressionValue(requestFlow, "reviewManager.requestReviewFlow()");

            requestFlow.addOnCompleteListener(new TaskCompleteListener(1, reviewManager, this.activity));
            return;
        }
        try {
            RemoteConfigStore.getInstance().getClass();
            // RATED is stored before the store is opened, so it stays true even when no activity
            // can handle the link.
            RemoteConfigStore.putBoolean2(activity, "RATED", true);
            Activity activity2 = activity;
            activity2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + activity2.getPackageName())));
        } catch (ActivityNotFoundException e) {
            Activity activity3 = activity;
            // No toast is shown for a finishing or destroyed activity.
            if (activity3.isFinishing() || activity3.isDestroyed()) {
                return;
            }
            Toast.makeText(activity3, activity.getResources().getString(R.string.unable_to_find_market_app), Toast.LENGTH_SHORT).show();
        }
    }
}
