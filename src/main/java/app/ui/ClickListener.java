package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.tattoo.AdjustableSticker;
import app.ui2.MultiTypeAdapter;
import app.utils.AppUtils;
import body.editor.bodyshape.perfectbody.activities.FAQsActivity;
import body.editor.bodyshape.perfectbody.activities.PremiumActivity;
import body.editor.bodyshape.perfectbody.activities.SettingsActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * One click listener for several screens; kind picks the branch and target must be of the type
 * that branch casts to.
 */
public final class ClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 3: {
                // FAQ back button: the same as the back key on that screen.
                FAQsActivity activity = (FAQsActivity) target;
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
                AppUtils.logEvent(analytics, activity.recreated ? "setngFaqBak_actn" : "setngFaqBak_noActn");
                activity.finish();
                return;
            }
            case 6:
                // Settings back button.
                ((SettingsActivity) target).finish();
                return;
            case 8: {
                // Settings banner row: opens the paywall.
                Context context = (Context) ((MultiTypeAdapter) target).host;
                context.startActivity(new Intent(context, PremiumActivity.class));
                return;
            }
            case 10:
                // Sticker delete icon.
                ((AdjustableSticker) target).hideSticker();
                return;
            default:
                // Kinds 0-2 belong to the player's track-selection dialog, which this app never shows.
                return;
        }
    }
}
