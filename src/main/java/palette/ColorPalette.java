package palette;

import ads.ColorPaletteApplication;

/**
 * The editor's colour tables; the same arrays as ColorPaletteApplication's, which the palette
 * handlers index with the adapter position.
 */
public final class ColorPalette {
    public static final int[] skinTones = ColorPaletteApplication.skinTones;
    public static final int[] makeupColors = ColorPaletteApplication.makeupColors;

    private ColorPalette() {
    }
}
