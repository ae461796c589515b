/*
 * Holds one committed warp step: the mesh grid size, its vertex array, and the offset where the
 * warped region is drawn.
 */
package app.editor.brush;

public final class MeshStep {

    public int meshWidth;

    public int meshHeight;

    public float[] vertices;

    public float offsetX;

    public float offsetY;
}
