package app.diff;

import androidx.recyclerview.widget.DiffUtil;

import app.adapters.LanguageModel;

/**
 * Diff rules of the app's lists. Kind 0 compares languages: the same code is the same item.
 */
public final class ItemDiffCallback extends DiffUtil.ItemCallback {
    public final int kind;

    public ItemDiffCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return ((LanguageModel) oldItem).languageCode.equals(((LanguageModel) newItem).languageCode);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
