/*
 * Feeds a RecyclerView from an untyped item list whose element type depends on mode. Mode 0
 * expects MediaItem rows shown through ImageItemHolder, and any other mode expects MediaEntry rows
 * shown through AlbumItemHolder. The selected index is shared state: holders rewrite it on a click
 * and notify the old and new rows, and binding shows the badge only on the row whose position
 * equals it.
 */
package gallery.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import body.editor.bodyshape.perfectbody.R;
import body.editor.bodyshape.perfectbody.newGalleryModule.CGalleryActivity;

import com.bumptech.glide.Glide;

import java.util.List;


public final class GalleryAdapter extends RecyclerView.Adapter {

    public final List items;
    public final ItemClickListener clickListener;
    public final LayoutInflater inflater;
    public final int mode;
    /**
     * Mode 1 starts with no row selected (-1), and every other mode starts with the first row
     * selected.
     */
    public int selected = -1;
    public GalleryAdapter(CGalleryActivity activity, List items, ItemClickListener clickListener, int mode) {
        this.mode = mode;
        if (mode != 1) {
            selected = 0;
        }
        this.inflater = LayoutInflater.from(activity);
        this.items = items;
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.mode) {
            case 0:
                // Mode 0 pairs ImageItemHolder with item_gallery_album, and other modes pair
                // AlbumItemHolder with item_gallery_photo.
                return new ImageItemHolder(this, this.inflater.inflate(R.layout.item_gallery_album, parent, false));
            default:
                return new AlbumItemHolder(this, this.inflater.inflate(R.layout.item_gallery_photo, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rvHolder, int position) {
        switch (this.mode) {
            case 0:
                ImageItemHolder imageHolder = (ImageItemHolder) rvHolder;
                Glide.with(this.inflater.getContext()).load(((MediaItem) this.items.get(position)).imageUrl).into(imageHolder.thumbnail);
                String item_name = ((MediaItem)this.items.get(position)).title;
                imageHolder.title.setText(item_name);
                if (position == this.selected) {
                    imageHolder.badge.setVisibility(View.VISIBLE);
                    return;
                } else {
                    imageHolder.badge.setVisibility(View.GONE);
                    return;
                }
            default:
                AlbumItemHolder holder = (AlbumItemHolder) rvHolder;
                MediaEntry item = (MediaEntry) this.items.get(position);
                // The title is the text after the last slash, so "/storage/DCIM/a.jpg" gives
                // "a.jpg". A path with no slash gives lastIndexOf -1, so substring(0) keeps the
                // whole path.
                holder.title.setText(item.path.substring(item.path.lastIndexOf("/") + 1));
                Glide.with(this.inflater.getContext()).load(item.path).into(holder.thumbnail);
                if (position == this.selected) {
                    // Each bind sets both the drawable and the visibility, because a recycled
                    // holder keeps whatever the previous row set.
                    holder.badge.setImageDrawable(this.inflater.getContext().getDrawable(R.drawable.ic_gallery_selected));
                    holder.badge.setVisibility(View.VISIBLE);
                } else {
                    holder.badge.setImageDrawable(this.inflater.getContext().getDrawable(R.drawable.ic_gallery_unselected));
                    holder.badge.setVisibility(View.GONE);
                }
                // This replaces the listener that AlbumItemHolder set in its constructor. In this
                // mode a click therefore goes to app.ui.ItemClickListener with this adapter, the
                // bound position and code 6.
                holder.itemView.setOnClickListener(new app.ui.ItemClickListener(this, position, 6));
                return;
        }
    }

    @Override
    public int getItemCount() {
        switch (this.mode) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }
}
