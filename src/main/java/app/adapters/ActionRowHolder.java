/*
 * Wraps an ItemHomeFeatureBinding's root layout as a MultiTypeAdapter row and keeps the binding;
 * clicks on the row go to a ClickDispatcher built with 4, the adapter and this holder.
 */
package app.adapters;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.ClickDispatcher;
import app.ui2.MultiTypeAdapter;

import databinding.ItemHomeFeatureBinding;

public final class ActionRowHolder extends RecyclerView.ViewHolder {
    public static final int TYPE = 0;
    public final ItemHomeFeatureBinding binding;

    public ActionRowHolder(MultiTypeAdapter multiTypeAdapter, ItemHomeFeatureBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
        this.itemView.setOnClickListener(new ClickDispatcher(4, multiTypeAdapter, this));
    }
}
