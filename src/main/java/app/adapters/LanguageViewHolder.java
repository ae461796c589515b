/*
 * RecyclerView holder for one language row. It keeps its view binding and the FlagSelectAdapter it
 * belongs to, which the click handler uses to recheck and redraw the list. Its item view is the
 * binding's root ConstraintLayout.
 */
package app.adapters;

import app.language.LanguageItemBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public static final int defaultValue;
    public final FlagSelectAdapter adapter;
    public final LanguageItemBinding binding;

    static {
        defaultValue = 0;
    }

    public LanguageViewHolder(FlagSelectAdapter flagSelectAdapter, LanguageItemBinding binding) {
        super((ConstraintLayout) binding.root);
        this.adapter = flagSelectAdapter;
        this.binding = binding;
    }
}
