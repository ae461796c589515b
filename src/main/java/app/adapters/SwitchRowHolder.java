/*
 * Wraps an ItemBinding's root layout as a MultiTypeAdapter row and keeps the binding; clicks on
 * the row go to a ClickDispatcher built with 3, the adapter and this holder.
 */
package app.adapters;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ItemBinding;
import app.ui2.ClickDispatcher;
import app.ui2.MultiTypeAdapter;

public final class SwitchRowHolder extends RecyclerView.ViewHolder {
    public static final int TYPE = 0;
    public final ItemBinding binding;

    public SwitchRowHolder(MultiTypeAdapter multiTypeAdapter, ItemBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
        this.itemView.setOnClickListener(new ClickDispatcher(3, multiTypeAdapter, this));
    }
}
