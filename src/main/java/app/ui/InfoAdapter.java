/*
 * Shows a fixed list of rows, one per label, each with an optional subtitle and icon. Rows for
 * which isPermissionGranted fails are shrunk to zero size instead of being removed, so the
 * positions always match the label indexes. Subtitles start empty and are read from the shared
 * subtitles array at every bind.
 */
package app.ui;

import K0.Y_2;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import body.editor.bodyshape.perfectbody.R;

public final class InfoAdapter extends RecyclerView.Adapter {
    public final OptionsDialog owner;
    public final String[] labels;
    public final String[] subtitles;
    public final Drawable[] icons;

    public InfoAdapter(OptionsDialog optionsDialog, String[] labels, Drawable[] icons) {
        this.owner = optionsDialog;
        this.labels = labels;
        // Sized like labels and filled with nulls, so each subtitle stays hidden until something
        // writes that slot.
        this.subtitles = new String[labels.length];
        this.icons = icons;
    }

    /**
     * Without a permissionChecker every row fails. Position 0 needs b(13), position 1 needs both
     * b(30) and b(29), and every other position passes.
     */
    public final boolean isPermissionGranted(int position) {
        OptionsDialog optionsDialog = this.owner;
        Y_2 player = optionsDialog.permissionChecker;
        if (player == null) {
            return false;
        }
        if (position == 0) {
            return ((K0.i_2) player).b(13);
        }
        if (position != 1) {
            return true;
        }
        return ((K0.i_2) player).b(30) && ((K0.i_2) optionsDialog.permissionChecker).b(29);
    }

    @Override
    public final int getItemCount() {
        return this.labels.length;
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so an id is only stable while the label order stays
        // fixed.
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DetailViewHolder detailViewHolder = (DetailViewHolder) viewHolder;
        // A row that fails the check gets 0 by 0 layout params, so it stays in the count but takes
        // no space.
        if (isPermissionGranted(position)) {
            detailViewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        } else {
            detailViewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
        }
        detailViewHolder.title.setText(this.labels[position]);
        String subtitle = this.subtitles[position];
        TextView textView = detailViewHolder.subtitle;
        // A null subtitle hides the TextView entirely with GONE, so it takes no space.
        if (subtitle == null) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(subtitle);
        }
        // The icons array is read by the same index, so it needs at least labels.length entries,
        // with null meaning no icon.
        Drawable drawable = this.icons[position];
        ImageView imageView = detailViewHolder.icon;
        if (drawable == null) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setImageDrawable(drawable);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        OptionsDialog optionsDialog = this.owner;
        return new DetailViewHolder(optionsDialog, LayoutInflater.from(optionsDialog.getContext()).inflate(R.layout.option_item_detail, viewGroup, false));
    }
}
