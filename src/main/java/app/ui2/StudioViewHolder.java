/*
 * Plain holder for one studio row. StudioAdapter fills its three view fields in onCreateViewHolder
 * and reads them on every bind.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

public final class StudioViewHolder extends RecyclerView.ViewHolder {

    public RelativeLayout overlay;

    public ImageView imageView;

    public AppCompatImageView selectedIcon;

    public StudioViewHolder(View view) {
        super(view);
    }
}
