package app.editor.brush;

/**
 * One hips tool history entry: the mesh (matrixValues, offset columns by size rows) and where the
 * warped region sits (start, end).
 */
public final class UndoStep extends SliderState {
}
