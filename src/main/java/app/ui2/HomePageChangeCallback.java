package app.ui2;

import androidx.viewpager2.widget.ViewPager2;

import body.editor.bodyshape.perfectbody.activities.HomeActivity;

/**
 * Page callback of Home's feature pager (kind 2): each time a page is selected the auto-advance is
 * scheduled again, 3 s later.
 */
public final class HomePageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final HomeActivity activity;
    public final int kind;

    public HomePageChangeCallback(HomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPageSelected(int position) {
        activity.delayHandler.removeCallbacks(activity.startupRunnable);
        activity.delayHandler.postDelayed(activity.startupRunnable, 3000L);
    }
}
