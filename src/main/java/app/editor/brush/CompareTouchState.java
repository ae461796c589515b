package app.editor.brush;

import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;

import body.editor.bodyshape.perfectbody.activities.EditorActivity;

/**
 * What the compare button of a tool swaps between: the picture before and after the tool's edits,
 * shown in imageView (IndexedTouchListener case 2).
 */
public class CompareTouchState {
    public EditorActivity activity;
    public AppCompatImageView imageView;
    public Bitmap beforeBitmap;
    public Bitmap afterBitmap;

    public CompareTouchState(EditorActivity activity, AppCompatImageView imageView, Bitmap beforeBitmap, Bitmap afterBitmap) {
        this.activity = activity;
        this.imageView = imageView;
        this.beforeBitmap = beforeBitmap;
        this.afterBitmap = afterBitmap;
    }
}
