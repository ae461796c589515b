/*
 * Keeps a TextRowBinding for a second row kind and uses its root as the item view; it adds no
 * click handling.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TextRowBinding;

public final class SecondaryBindingHolder extends RecyclerView.ViewHolder {
    public final TextRowBinding binding;

    public SecondaryBindingHolder(TextRowBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
