/*
 * Holds one image cell's thumbnail and selection mark, both assigned by ChildAdapter after it
 * inflates the cell.
 */
package picker;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ChildViewHolder extends RecyclerView.ViewHolder {
    public ImageView selectedIcon;
    public ImageView thumbnail;

    public ChildViewHolder(View view) {
        super(view);
    }
}
