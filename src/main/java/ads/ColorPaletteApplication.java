/*
 * Holds two static color tables of packed ARGB ints, built with Color.rgb, that every subclass of
 * this abstract Application shares.
 */
package ads;

import android.app.Application;
import android.graphics.Color;

public abstract class ColorPaletteApplication extends Application {

    /**
     * Has 25 entries, all fully opaque, so valid indices are 0 to 24. Some colors repeat: (253,
     * 217, 181) appears three times and (217, 152, 104) twice, so different indices can return the
     * same color. An index outside the range throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] skinTones = {
            Color.rgb(255, 219, 172),
            Color.rgb(224, 172, 105),
            Color.rgb(241, 194, 125),
            Color.rgb(198, 134, 66),
            Color.rgb(214, 159, 160),
            Color.rgb(225, 185, 185),
            Color.rgb(232, 200, 201),
            Color.rgb(237, 219, 214),
            Color.rgb(255, 226, 226),
            Color.rgb(255, 196, 196),
            Color.rgb(255, 159, 159),
            Color.rgb(82, 65, 56),
            Color.rgb(145, 126, 120),
            Color.rgb(179, 146, 133),

            Color.rgb(247, 215, 176),
            Color.rgb(253, 217, 181),
            Color.rgb(253, 217, 181),
            Color.rgb(253, 217, 181),

            Color.rgb(217, 152, 104),
            Color.rgb(217, 152, 104),

            Color.rgb(231, 206, 201),
            Color.rgb(246, 228, 221),
            Color.rgb(240, 221, 208),
            Color.rgb(240, 208, 202),
            Color.rgb(225, 191, 191)
    };
    /**
     * Has 44 entries, so valid indices are 0 to 43, and every entry has alpha 255. Entries 0 and 1
     * are both (35, 11, 18), so those two indices give the same color.
     */
    public static final int[] makeupColors = {
            Color.rgb(35, 11, 18),
            Color.rgb(35, 11, 18),
            Color.rgb(90, 56, 37),
            Color.rgb(204, 153, 102),
            Color.rgb(44, 22, 8),
            Color.rgb(124, 10, 2),
            Color.rgb(93, 25, 22),
            Color.rgb(18, 18, 18),
            Color.rgb(49, 3, 6),
            Color.rgb(89, 38, 11),
            Color.rgb(64, 18, 21),
            Color.rgb(123, 46, 44),
            Color.rgb(154, 68, 66),
            Color.rgb(198, 115, 111),
            Color.rgb(16, 12, 7),
            Color.rgb(36, 32, 36),
            Color.rgb(118, 65, 42),
            Color.rgb(151, 80, 45),
            Color.rgb(208, 135, 54),
            Color.rgb(184, 23, 54),
            Color.rgb(113, 70, 40),
            Color.rgb(230, 190, 138),
            Color.rgb(94, 50, 31),
            Color.rgb(255, 204, 71),
            Color.rgb(61, 4, 99),
            Color.rgb(88, 2, 113),
            Color.rgb(219, 2, 194),
            Color.rgb(250, 1, 179),
            Color.rgb(151, 5, 114),
            Color.rgb(30, 26, 51),
            Color.rgb(128, 24, 24),
            Color.rgb(61, 12, 2),
            Color.rgb(99, 25, 52),
            Color.rgb(121, 34, 77),
            Color.rgb(104, 40, 96),
            Color.rgb(222, 138, 25),
            Color.rgb(255, 147, 33),
            Color.rgb(218, 104, 15),
            Color.rgb(63, 13, 2),
            Color.rgb(216, 175, 123),
            Color.rgb(128, 81, 39),
            Color.rgb(91, 40, 21),
            Color.rgb(45, 20, 24),
            Color.rgb(209, 166, 131)
    };



}
