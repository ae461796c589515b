package adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the text tattoo's option lists: items are the entries, selectedPosition the marked one
 * (-1 for none).
 */
public abstract class FontAdapter extends RecyclerView.Adapter<FontAdapter.OptionHolder> {
    public int selectedPosition = -1;
    public Object items;

    public static final class OptionHolder extends RecyclerView.ViewHolder {
        public OptionHolder(View itemView) {
            super(itemView);
        }
    }
}
