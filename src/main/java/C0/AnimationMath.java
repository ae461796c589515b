package C0;

import android.widget.RelativeLayout;

public final class AnimationMath {
    private AnimationMath() {
    }

    /** RelativeLayout params of the given size with one rule added. */
    public static RelativeLayout.LayoutParams n(int width, int height, int verb) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(verb);
        return params;
    }
}
