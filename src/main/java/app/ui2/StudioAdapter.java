/*
 * RecyclerView adapter that shows studio items as thumbnails with a selection overlay. itemList is
 * the data being bound. The held MyStudioActivity supplies the context for Glide and drawables,
 * and its selectionMode flag is read on every bind. Binding loads the thumbnail from thumbPath,
 * sets the overlay and check icon from the item's selected flag, and attaches an ItemClickListener
 * carrying the row position. Touch listeners elsewhere change selected flags in the activity's
 * pendingItems and notify this adapter, which rebinds the rows here.
 */
package app.ui2;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import body.editor.bodyshape.perfectbody.R;
import body.editor.bodyshape.perfectbody.activities.MyStudioActivity;

import java.util.ArrayList;
import java.util.List;

import models.MyStudioItem;
import app.ui.ItemClickListener;

public final class StudioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final MyStudioActivity studioActivity;

    /**
     * Raw list of MyStudioItem objects. getItemCount reports its current size, so replacing or
     * changing it needs a notify call.
     */
    public List itemList;

    public StudioAdapter(MyStudioActivity myStudioActivity, ArrayList arrayList) {
        this.studioActivity = myStudioActivity;
        this.itemList = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.itemList.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // There is a single view type, and every row uses the item_studio layout.
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        StudioViewHolder studioViewHolder = (StudioViewHolder) holder;
        MyStudioItem myStudioItem = (MyStudioItem) this.itemList.get(position);
        final String imagePath = myStudioItem.thumbPath;
        final boolean isSelected = myStudioItem.selected;
        Log.d("TAG", "onBindViewHolder:   0");
        final MyStudioActivity myStudioActivity = this.studioActivity;
        com.bumptech.glide.util.Preconditions.checkNotNull(myStudioActivity, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        // NONE skips Glide's disk cache, so each load decodes the file at thumbPath instead of a
        // cached copy on disk.
        com.bumptech.glide.Glide.with(myStudioActivity).load(imagePath).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).centerCrop().into(studioViewHolder.imageView);
        RelativeLayout relativeLayout = studioViewHolder.overlay;
        AppCompatImageView appCompatImageView = studioViewHolder.selectedIcon;
        // Rows are recycled, so both branches set overlay, icon and
        // drawable, or a reused row would keep the old state.
        if (isSelected) {
            relativeLayout.setVisibility(View.VISIBLE);
            appCompatImageView.setVisibility(View.VISIBLE);
            appCompatImageView.setImageDrawable(ContextCompat.getDrawable(myStudioActivity.activity, R.drawable.ic_studio_item_selected));
        } else {
            relativeLayout.setVisibility(View.GONE);
            appCompatImageView.setVisibility(View.GONE);
            appCompatImageView.setImageDrawable(ContextCompat.getDrawable(myStudioActivity.activity, R.drawable.ic_studio_item_select_bg));
        }
        // The position is captured at bind time, and the listener keeps it until the row is bound
        // again.
        ItemClickListener itemClickListener = new ItemClickListener(this, position, 2);
        studioViewHolder.imageView.setOnClickListener(itemClickListener);
        // This runs after the selected branch. Outside selection mode the icon is hidden even for
        // a selected item, while the overlay keeps the state set above.
        if (myStudioActivity.selectionMode) {
            appCompatImageView.setVisibility(View.VISIBLE);
        } else {
            appCompatImageView.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_studio, viewGroup, false);
        StudioViewHolder studioViewHolder = new StudioViewHolder(itemView);
        // The views are looked up once here and cached on the holder, so binding does no view
        // lookups.
        studioViewHolder.imageView = (ImageView) itemView.findViewById(R.id.img_item);
        studioViewHolder.selectedIcon = (AppCompatImageView) itemView.findViewById(R.id.img_selected);
        studioViewHolder.overlay = (RelativeLayout) itemView.findViewById(R.id.img_overlay);
        return studioViewHolder;
    }
}
