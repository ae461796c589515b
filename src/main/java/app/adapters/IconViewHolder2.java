/*
 * Holds one row's icon, title and badge views for IconListAdapter and handles clicks on the row by
 * updating the adapter's selection and then passing that position to the adapter's listener.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import body.editor.bodyshape.perfectbody.R;

public final class IconViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImageView badge;
    public final ImageView icon;
    public final IconListAdapter adapter;
    public final TextView title;

    public IconViewHolder2(IconListAdapter iconListAdapter, View view) {
        super(view);
        this.adapter = iconListAdapter;
        view.setOnClickListener(this);
        this.icon = (ImageView) view.findViewById(R.id.toolIcon);
        this.title = (TextView) view.findViewById(R.id.toolTitle);
        this.badge = (ImageView) view.findViewById(R.id.toolLock);
    }

    @Override // View.OnClickListener
    public final void onClick(View view) {
        // getAdapterPosition gives -1 when the holder has no current position; that value is
        // stored and passed on unchanged.
        int adapterPosition = getAdapterPosition();
        IconListAdapter iconListAdapter = this.adapter;
        iconListAdapter.selectedPosition = adapterPosition;
        if (iconListAdapter.highlightSelection) {
            // Rebinding every row moves the highlight from the old row to the new one; without
            // highlighting, no refresh happens.
            iconListAdapter.notifyDataSetChanged();
        }
        OnItemClickListener onItemClickListener = iconListAdapter.listener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(iconListAdapter.selectedPosition);
        }
    }
}
