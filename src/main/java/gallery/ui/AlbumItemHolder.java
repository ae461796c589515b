/*
 * Row view holder for path entries. It looks up its title, thumbnail and badge views once. On a
 * click it moves the adapter's shared selection to its own row, stores the clicked entry's path in
 * CustomApp.selectedImagePath, and then forwards the position and view to the adapter's
 * ItemClickListener.
 */
package gallery.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import body.editor.bodyshape.perfectbody.R;
import body.editor.bodyshape.perfectbody.utils.CustomApp;

public final class AlbumItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final TextView title;
    public final ImageView thumbnail;
    public final ImageView badge;
    public final GalleryAdapter adapter;

    public AlbumItemHolder(GalleryAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        title = itemView.findViewById(R.id.gallery_item_title);
        thumbnail = itemView.findViewById(R.id.gallery_item_thumb);
        badge = itemView.findViewById(R.id.gallery_item_badge);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The old index is read before it is overwritten, so that both the old and the new row are
        // rebound and the badge moves.
        int selected = adapter.selected;
        adapter.selected = getAdapterPosition();
        adapter.notifyItemChanged(selected);
        adapter.notifyItemChanged(adapter.selected);

        CustomApp.selectedImagePath = ((MediaEntry)adapter.items.get(getAdapterPosition())).path;
        adapter.clickListener.onItemClick(getAdapterPosition(),view);
    }

}
