package app.adapters;

import androidx.recyclerview.widget.s0_2;

import app.binding.ItemBinding;

/**
 * Holds the binding so binding code can reach this row's views.
 */
public final class SecondaryBindingHolder extends s0_2 {
    public final ItemBinding binding;

    public SecondaryBindingHolder(ItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
