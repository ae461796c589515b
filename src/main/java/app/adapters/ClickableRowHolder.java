/*
 * Makes an IconLabelBinding's root layout a MultiTypeAdapter row whose clicks go to a
 * ClickListener built with the adapter and 8; unlike the other holders, it does not keep the
 * binding.
 */
package app.adapters;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.bindings.IconLabelBinding;
import app.ui.ClickListener;
import app.ui2.MultiTypeAdapter;

public final class ClickableRowHolder extends RecyclerView.ViewHolder {
    public static final int TYPE = 0;

    public ClickableRowHolder(MultiTypeAdapter multiTypeAdapter, IconLabelBinding binding) {
        super((ConstraintLayout) binding.root);
        this.itemView.setOnClickListener(new ClickListener(multiTypeAdapter, 8));
    }
}
