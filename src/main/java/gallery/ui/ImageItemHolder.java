/*
 * Row view holder for MediaItem rows that caches its title, thumbnail and badge views. On a click
 * it moves the adapter's shared selection to its own row and notifies the previous and new rows so
 * that binding moves the badge. It then forwards the position and view to the adapter's
 * ItemClickListener.
 */
package gallery.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import body.editor.bodyshape.perfectbody.R;

public final class ImageItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final TextView title;
    public final ImageView thumbnail;
    public final ImageView badge;
    public final GalleryAdapter adapter;
    public ImageItemHolder(GalleryAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        title = itemView.findViewById(R.id.gallery_item_title);
        thumbnail = itemView.findViewById(R.id.gallery_item_thumb);
        badge = itemView.findViewById(R.id.gallery_item_badge);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // This is read first, because the next line overwrites it.
        int selected = adapter.selected;
        adapter.selected = getAdapterPosition();
        adapter.notifyItemChanged(selected);
        adapter.notifyItemChanged(adapter.selected);

        adapter.clickListener.onItemClick(getAdapterPosition(),view);
    }

}
