/*
 * Color swatch cell that draws into its own mutable copy of the thumbnail bitmap. On a tap it
 * moves the adapter's highlight to itself and reports its position to the ColorPickListener held
 * in the adapter's items.
 */
package app.adapters;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import body.editor.bodyshape.perfectbody.R;

public final class ThumbnailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final Canvas canvas;
    public final ImageView overlayView;
    public final OptionsAdapter adapter;

    public ThumbnailViewHolder(OptionsAdapter adapterr, View view) {
        super(view);
        this.adapter = adapterr;
        view.setOnClickListener(this);
        ImageView imageView = (ImageView) view.findViewById(R.id.colorThumb);
        this.overlayView = (ImageView) view.findViewById(R.id.active_overlay);
        // The drawable's bitmap is copied as a mutable ARGB_8888 bitmap so the Canvas can paint on
        // it without altering the resource bitmap. This requires colorThumb's drawable to be a
        // BitmapDrawable.
        Bitmap mutable = ((BitmapDrawable) imageView.getDrawable()).getBitmap().copy(Bitmap.Config.ARGB_8888, true);
        imageView.setImageBitmap(mutable);
        this.canvas = new Canvas(mutable);
    }

    @Override
    public final void onClick(View view) {
        OptionsAdapter optionsAdapter = this.adapter;
        int oldIndex = optionsAdapter.previousIndex;
        // Both the old and the new position are redrawn so the overlay moves. A tap on the swatch
        // already highlighted skips the redraw but still reports the pick.
        optionsAdapter.previousIndex = getAdapterPosition();
        if (oldIndex != optionsAdapter.previousIndex) {
            optionsAdapter.notifyItemChanged(oldIndex);
            optionsAdapter.notifyItemChanged(optionsAdapter.previousIndex);
        }
        ColorPickListener colorPickListener = (ColorPickListener) optionsAdapter.items;
        if (colorPickListener == null) {
            return;
        }
        colorPickListener.onColorPicked(optionsAdapter.previousIndex);
    }
}
