/*
 * Lists one header row followed by one row per ItemRow in items, all bound into OptionViewHolder
 * rows inflated from the owner dialog's context. bindRow fills a holder: position 0 is the header,
 * whose text, check and click handler depend on the CountryViewHolder kind. Later positions show
 * an item label with a check when that item is selected, and they attach an ActionClickListener of
 * kind 0.
 */
package app.ui;

import K0.Y_2;
import K0.e0_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import body.editor.bodyshape.perfectbody.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter extends RecyclerView.Adapter {
    public final OptionsDialog owner;
    public List items = new ArrayList();

    public BaseListAdapter(OptionsDialog optionsDialog) {
        this.owner = optionsDialog;
    }

    // Row 0 is the header row; the following rows map to items.
    public void bindRow(OptionViewHolder optionViewHolder, int position) {
        // With no permissionChecker on the owner the holder is left unbound, so it keeps whatever
        // it showed before.
        Y_2 player = this.owner.permissionChecker;
        if (player == null) {
            return;
        }
        // INVISIBLE is the unchecked state; the header loop and the item rows both fall back to
        // it.
        int checkVisibility = View.INVISIBLE;
        if (position == 0) {
            // The header code assumes this adapter is a CountryViewHolder; any other subclass
            // throws ClassCastException at position 0.
            CountryViewHolder countryViewHolder = (CountryViewHolder) this;
            switch (countryViewHolder.kind) {
                case 0:
                    {
                        optionViewHolder.title.setText(R.string.exo_track_selection_auto);
                        Y_2 parentPlayer = countryViewHolder.parentDialog.permissionChecker;
                        // For kind 0 the header is checked only when isOverridden returns false
                        // for the parent player's current B() parameters.
                        int headerVisibility = !countryViewHolder.isOverridden(((R0.F_2) parentPlayer).B()) ? View.VISIBLE : checkVisibility;
                        optionViewHolder.check.setVisibility(headerVisibility);
                        optionViewHolder.itemView.setOnClickListener(new ClickListener(countryViewHolder, 0));
                        break;
                    }
                default:
                    {
                        optionViewHolder.title.setText(R.string.exo_track_selection_none);
                        // For the other kind the header is checked only if no row has its e flag
                        // set; the first set flag breaks out and leaves it INVISIBLE. Example:
                        // flags false, true break at index 1, so the check stays hidden.
                        int index = 0;
                        while (true) {
                            if (index >= countryViewHolder.items.size()) {
                                checkVisibility = View.VISIBLE;
                                break;
                            }
                            ItemRow itemRow = (ItemRow) countryViewHolder.items.get(index);
                            if (itemRow.item.e[itemRow.index]) {
                                break;
                            }
                            index++;
                        }
                        optionViewHolder.check.setVisibility(checkVisibility);
                        optionViewHolder.itemView.setOnClickListener(new ClickListener(countryViewHolder, 2));
                        break;
                    }
            }
        } else {
            // Subtracting one skips the header, so position 1 maps to items[0].
            ItemRow itemRow = (ItemRow) this.items.get(position - 1);
            e0_2 group = itemRow.item.b;
            // A row counts as selected only when the current parameters' A map has an entry for
            // its group and its own e flag is true.
            int selected = ((R0.F_2) player).B().A.get(group) == null || !itemRow.item.e[itemRow.index] ? 0 : 1;
            optionViewHolder.title.setText(itemRow.label);
            // 0 is View.VISIBLE.
            int rowVisibility = selected != 0 ? 0 : checkVisibility;
            optionViewHolder.check.setVisibility(rowVisibility);
            optionViewHolder.itemView.setOnClickListener(new ActionClickListener(this, player, group, itemRow, 0));
        }
    }

    @Override // RecyclerView.Adapter
    public final int getItemCount() {
        // An empty list gives no rows at all, not a lone header; otherwise the header adds one.
        // Example: 3 items give 4 rows.
        return this.items.isEmpty() ? 0 : this.items.size() + 1;
    }

    @Override // RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new OptionViewHolder(LayoutInflater.from(this.owner.getContext()).inflate(R.layout.option_item, viewGroup, false));
    }
}
