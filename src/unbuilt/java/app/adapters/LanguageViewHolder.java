package app.adapters;

import I5.b_2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    /**
     * Always 0, set in the static block; ItemClickListener reads it into an unused local.
     */
    public static final int defaultValue;
    public final FlagSelectAdapter adapter;
    public final b_2 binding;

    static {
        defaultValue = 0;
    }

    public LanguageViewHolder(FlagSelectAdapter flagSelectAdapter, b_2 binding) {
        super((ConstraintLayout) binding.a);
        this.adapter = flagSelectAdapter;
        this.binding = binding;
    }
}
