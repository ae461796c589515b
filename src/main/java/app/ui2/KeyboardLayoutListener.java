/*
 * Watches layout passes on the tattoo text screen to tell when the soft keyboard opens or closes.
 * While the keyboard is open it hides the options panel; once it closes, it reselects and reopens
 * the chosen tab.
 */
package app.ui2;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import body.editor.bodyshape.perfectbody.R;
import body.editor.bodyshape.perfectbody.activities.TattooTextActivity;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final TattooTextActivity activity;

    public KeyboardLayoutListener(TattooTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        TattooTextActivity activity = this.activity;
        View rootView = activity.textInput.getRootView();
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);

        int screenHeight = rootView.getBottom();
        // The keyboard's height is the gap between the root view's bottom and the visible frame's
        // bottom. The 128dp threshold scales with density, e.g. density 3 gives 384 px.
        int keypadHeight = screenHeight - rect.bottom;
        float density = rootView.getResources().getDisplayMetrics().density;
        int KEYPAD_THRESHOLD = (int)(128 * density);

        // A gap above the threshold means the soft keyboard is shown
        if (keypadHeight > KEYPAD_THRESHOLD) {
            activity.optionsPanel.setVisibility(View.INVISIBLE);
            activity.highlightTab(R.id.no_textStyleIcon);
            activity.textInputActive = false;
        } else if (!activity.textInputActive) {
            // Setting the flag first means later layout passes with the keyboard still closed skip
            // this branch. It runs again only after the keyboard is seen and clears the flag
            // above.
            activity.textInputActive = true;
            activity.highlightTab(activity.selectedTab.getId());
            activity.selectedTab.performClick();
        }
    }
}
