/*
 * Plain holder for a start and end value, a size, an offset and matrix values.
 */
package app.editor.brush;

public class SliderState {

    public float start;
    public float end;
    public int size;
    public int offset;
    public float[] matrixValues;
}
