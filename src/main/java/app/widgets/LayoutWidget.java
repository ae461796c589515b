package app.widgets;

/**
 * The layout solver's record of a child view, as ConstraintParams keeps it. reset() forgets the
 * solved position so that the next layout pass computes it anew.
 */
public class LayoutWidget {
    public int x;
    public int y;
    public int width;
    public int height;

    public void reset() {
        x = 0;
        y = 0;
        width = 0;
        height = 0;
    }
}
