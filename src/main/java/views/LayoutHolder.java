package views;

import android.widget.FrameLayout;

/**
 * View binding of the included native-ad frame layout. The include's id replaces the id of the
 * layout's root, so the root and the ad frame are the same FrameLayout.
 */
public final class LayoutHolder {
    public final int kind;
    public final FrameLayout root;
    public final FrameLayout nativeAdFramelayout;

    public LayoutHolder(int kind, FrameLayout root, FrameLayout nativeAdFramelayout) {
        this.kind = kind;
        this.root = root;
        this.nativeAdFramelayout = nativeAdFramelayout;
    }

    public FrameLayout getRoot() {
        return root;
    }
}
