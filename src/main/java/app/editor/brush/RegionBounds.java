package app.editor.brush;

/**
 * Edge coordinates of a region; all four start at zero.
 */
public final class RegionBounds {

    public int left = 0;
    public int top = 0;
    public int right = 0;
    public int bottom = 0;

    /** A height tool step: picture top and band before, picture top after the stretch. */
    public int imageTop;
    public int resultImageTop;
    public int regionHeight;
    public int regionTop;
}
