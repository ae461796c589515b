package app.databinding;

import android.widget.FrameLayout;

/**
 * Binding of Home's layout as HomeClickAction mode 3 builds it: only the ad frame is kept.
 */
public final class ContentBinding {
    public final FrameLayout adFrame;

    public ContentBinding(FrameLayout adFrame) {
        this.adFrame = adFrame;
    }
}
