package app.editor.brush;

import android.graphics.Color;

import palette.OnItemSelectedListener;

public final class ColorPickListener implements OnItemSelectedListener {

    public final TattooEditor owner;

    public ColorPickListener(TattooEditor tattooEditor) {
        owner = tattooEditor;
    }

    @Override
    public final void onItemSelected(int position) {
        TattooEditor tattooEditor = owner;
        String[] strArr = tattooEditor.ALL;
        // position must index ALL, and each entry must be a color string that
        // Color.parseColor accepts.
        int color = Color.parseColor(strArr != null ? strArr[position] : null);
        tattooEditor.updateColor(color);
    }
}
