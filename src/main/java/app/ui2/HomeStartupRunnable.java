/*
 * Runnable posted from HomeActivity whose mode picks one of two jobs. Mode 0 moves the home
 * ViewPager2 forward one page with a smooth scroll and wraps back to the first page. Any other
 * mode calls AppStorage's folder getters for a fixed list of category names. The getters' return
 * values are dropped, so those calls matter only for what AppStorage does inside them.
 */
package app.ui2;

import androidx.viewpager2.widget.ViewPager2;

import app.utils.AppStorage;

import body.editor.bodyshape.perfectbody.R;
import body.editor.bodyshape.perfectbody.activities.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HomeStartupRunnable implements Runnable {
    public final int mode;
    public final HomeActivity activity;

    public HomeStartupRunnable(HomeActivity homeActivity, int i) {
        this.mode = i;
        this.activity = homeActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        HomeActivity homeActivity = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                int currentItem = ((ViewPager2) homeActivity.findViewById(R.id.home_viewpager)).getCurrentItem() + 1;
                // Indexes past 2 wrap to 0. From page 2 the next index is 3, which exceeds 2, so
                // the pager goes back to page 0. From page 1 it moves on to page 2.
                if (currentItem > 2) {
                    ((ViewPager2) homeActivity.findViewById(R.id.home_viewpager)).setCurrentItem(0, true);
                    return;
                } else {
                    ((ViewPager2) homeActivity.findViewById(R.id.home_viewpager)).setCurrentItem(currentItem, true);
                    return;
                }
            default:
                // Throws if the activity is null, before any folder call is made.
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                // The first name goes through getSixPackFolder and every other name through
                // getTattooFolder. Keep that split when editing the list.
                AppStorage.getSixPackFolder(homeActivity, "Abs");
                AppStorage.getTattooFolder(homeActivity, "Abstract");
                AppStorage.getTattooFolder(homeActivity, "Animal");
                AppStorage.getTattooFolder(homeActivity, "Aqua");
                AppStorage.getTattooFolder(homeActivity, "Bird");
                AppStorage.getTattooFolder(homeActivity, "Body");
                AppStorage.getTattooFolder(homeActivity, "Butterfly");
                AppStorage.getTattooFolder(homeActivity, "Dragon");
                AppStorage.getTattooFolder(homeActivity, "Eye");
                AppStorage.getTattooFolder(homeActivity, "Face");
                AppStorage.getTattooFolder(homeActivity, "Flower");
                AppStorage.getTattooFolder(homeActivity, "Heart");
                AppStorage.getTattooFolder(homeActivity, "Item");
                AppStorage.getTattooFolder(homeActivity, "Skull");
                return;
        }
    }
}
