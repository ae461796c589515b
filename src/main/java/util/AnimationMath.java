package util;

import android.widget.RelativeLayout;

/**
 * Small helpers of the editor tools, the studio and the save: numbered names, joined paths and
 * RelativeLayout parameters with one rule.
 */
public final class AnimationMath {
    private AnimationMath() {
    }

    public static String append(StringBuilder builder, int number, String suffix) {
        builder.append(number);
        builder.append(suffix);
        return builder.toString();
    }

    /** Joins a folder path and a name that starts with "/", as in "/Body Shape". */
    public static String joinPath(String directory, String name) {
        return directory + name;
    }

    public static RelativeLayout.LayoutParams layoutParams(int width, int height, int rule) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(rule);
        return params;
    }
}
