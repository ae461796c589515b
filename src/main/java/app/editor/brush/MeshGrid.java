package app.editor.brush;

/**
 * Holds a mesh's column and row counts, its cell size and its vertex coordinates as plain fields.
 */
public final class MeshGrid {

    public int gridColumns, gridRows;
    public int cellWidth, cellHeight;
    public float[][][] vertices;

}
