package app.editor.brush;

/**
 * Slider listener of the enhance (kind 0), hair colour (kind 1) and skin colour (kind 5) tools; the
 * work is SchemaHelper's seek role for the same kind.
 */
public final class SeekListener {
    public final Object target;
    public final int kind;
    public final SchemaHelper helper;

    public SeekListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
        this.helper = new SchemaHelper(target, kind);
    }
}
