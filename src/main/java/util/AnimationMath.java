package util;

import android.widget.RelativeLayout;

/**
 * Small helpers of the editor tools: numbered names and RelativeLayout parameters with one rule.
 */
public final class AnimationMath {
    private AnimationMath() {
    }

    public static String append(StringBuilder builder, int number, String suffix) {
        builder.append(number);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendNumbered(StringBuilder builder, int number, String suffix) {
        return append(builder, number, suffix);
    }

    public static RelativeLayout.LayoutParams layoutParams(int width, int height, int rule) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(rule);
        return params;
    }

    public static RelativeLayout.LayoutParams relativeParams(int width, int height, int rule) {
        return layoutParams(width, height, rule);
    }
}
