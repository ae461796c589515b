package editor;

import android.graphics.Bitmap;

/**
 * Mesh state of the refine tool, filled on a worker thread (runners.DispatchingRunnable): the
 * picture it warps, the grid size in cells, the cell size in pixels, the default and largest brush
 * radius and the grid points, row by row.
 */
public class WarpEditor {
    public Bitmap bitmap;
    public int meshWidth;
    public int meshHeight;
    public float cellWidth;
    public float cellHeight;
    public int touchRadius;
    public int maxRadius;
    public float[] verts;
}
