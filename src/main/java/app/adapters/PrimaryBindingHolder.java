/*
 * Row holder that takes a TextRowBinding's root as its item view and keeps the binding so callers
 * can fill its views.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TextRowBinding;

public final class PrimaryBindingHolder extends RecyclerView.ViewHolder {
    public final TextRowBinding binding;

    public PrimaryBindingHolder(TextRowBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
