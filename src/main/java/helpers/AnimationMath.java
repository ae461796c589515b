package helpers;

import android.widget.RelativeLayout;

/**
 * Small helpers of the hair colour tool: numbered names and RelativeLayout parameters with one rule.
 */
public final class AnimationMath {
    private AnimationMath() {
    }

    public static String buildName(StringBuilder builder, int number, String suffix) {
        return util.AnimationMath.append(builder, number, suffix);
    }

    public static RelativeLayout.LayoutParams createLayoutParams(int width, int height, int rule) {
        return util.AnimationMath.layoutParams(width, height, rule);
    }
}
