package faq;

import androidx.recyclerview.widget.RecyclerView;

import J.h_2;
import app.adapters.OptionsAdapter;
import app.ui2.ClickDispatcher;

/**
 * A FAQ row. Tapping it expands or collapses its answer (ClickDispatcher branch 9).
 */
public final class FaqViewHolder extends RecyclerView.ViewHolder {
    public final OptionsAdapter adapter;
    public final h_2 binding;

    public FaqViewHolder(OptionsAdapter adapter, h_2 binding) {
        super(binding.b);
        this.adapter = adapter;
        this.binding = binding;
        this.itemView.setOnClickListener(new ClickDispatcher(9, adapter, this));
    }
}
