/*
 * Shows or hides an ad-related view depending on whether an ad loads. The mode decides what the
 * untyped callback must be. In mode 0 it must be a HomeActivity, whose native ad frame is hidden
 * on failure. In every other mode it must be a TextView, which is hidden on failure and, in mode 1
 * only, shown once an ad loads.
 */
package app.ui2;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import body.editor.bodyshape.perfectbody.activities.HomeActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdLoadListener extends AdListener {

    public final int mode;
    public final KeyEvent.Callback callback;

    public AdLoadListener(KeyEvent.Callback callback, int mode) {

        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Object obj = this.callback;
        switch (mode) {
            case 0: {
                // Throws ClassCastException if mode 0 was paired with a callback that is not a
                // HomeActivity.
                View adView = ((HomeActivity) obj).nativeAdFrameLayout;
                if (adView != null) {
                    adView.setVisibility(View.GONE);
                }
                return;
            }
            default:
                super.onAdFailedToLoad(loadAdError);
                Log.e("TAG", "onAdFailedToLoad: " + loadAdError.getMessage());
                ((TextView) obj).setVisibility(View.GONE);
                return;
        }
    }

    @Override
    public void onAdLoaded() {
        switch (mode) {
            case 1:
                super.onAdLoaded();
                Log.e("TAG", "onAdLoaded: ");
                ((TextView) this.callback).setVisibility(View.VISIBLE);
                return;
            // When an ad loads, every mode except 1 leaves all views as they are.
            default:
                super.onAdLoaded();
                return;

        }

    }
}
