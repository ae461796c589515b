/*
 * Back handler with an empty body; the constructor flag sets whether it starts enabled and
 * intercepting.
 */
package app.ui2;

import androidx.activity.OnBackPressedCallback;

public final class IgnoreBackCallback extends OnBackPressedCallback {
    // Swallows the back press while enabled.
    @Override
    public final void handleOnBackPressed() {
    }

    public IgnoreBackCallback(boolean shouldForward) {
        super(shouldForward);
    }
}
