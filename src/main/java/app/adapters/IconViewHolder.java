/*
 * RecyclerView holder with two image slots; the constructor sets neither, so both stay null until
 * assigned.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class IconViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public ImageView thumbnail;

    public IconViewHolder(View view) {
        super(view);
    }
}
