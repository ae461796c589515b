/*
 * Wraps an inflated row binding as a RecyclerView holder and routes taps on the row to a
 * ClickDispatcher given the adapter and this holder.
 */
package faq;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ListItemBinding;
import app.adapters.OptionsAdapter;
import app.ui2.ClickDispatcher;

/**
 * A FAQ row. Tapping it expands or collapses its answer (ClickDispatcher branch 9).
 */
public final class FaqViewHolder extends RecyclerView.ViewHolder {
    public final OptionsAdapter adapter;
    public final ListItemBinding binding;

    public FaqViewHolder(OptionsAdapter adapter, ListItemBinding binding) {
        // binding.root becomes itemView, so the listener set below covers the whole row.
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
        this.itemView.setOnClickListener(new ClickDispatcher(9, adapter, this));
    }
}
