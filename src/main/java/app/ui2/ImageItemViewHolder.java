/*
 * Row holder for one attachment image: it finds the thumbnail and remove button by ID once at
 * creation and keeps the adapter that made it, so binding can read that adapter's item list.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import body.editor.bodyshape.perfectbody.R;

public final class ImageItemViewHolder extends RecyclerView.ViewHolder {
    public static final int ITEM_TYPE = 0;
    public final MultiTypeAdapter adapter;
    public final ImageView removeButton;
    public final ImageView thumbnail;

    public ImageItemViewHolder(MultiTypeAdapter adapter, View view) {
        super(view);

        this.adapter = adapter;
        this.thumbnail = (ImageView) view.findViewById(R.id.screenshot_image);
        this.removeButton = (ImageView) view.findViewById(R.id.screenshot_remove);
    }
}
