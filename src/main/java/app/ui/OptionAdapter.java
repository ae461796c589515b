/*
 * Backs two kinds of list with one class, and the untyped data, values and owner fields change
 * meaning with kind. Kind 0 shows text labels from data paired with floats in values for an
 * OptionsDialog and checks the selected row; its clicks go to ItemClickListener kind 0. Kind 1
 * loads image paths from values with Glide through the Context kept in data, marks the selected
 * thumbnail, and sends clicks to ItemClickListener kind 3 for a LayoutHolder.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.IconViewHolder;

import body.editor.bodyshape.perfectbody.R;

import com.bumptech.glide.Glide;

import holder.LayoutHolder;

import java.util.ArrayList;
import java.util.List;

public final class OptionAdapter extends RecyclerView.Adapter {
    // 0: text options with values, 1: image thumbnails.
    public final int kind;
    public final Object owner;
    /**
     * Kind 0 starts at 0, so the first label is checked; kind 1 starts at -1, so no thumbnail is
     * marked.
     */
    public int selectedPosition;
    public final Object data;
    public final Object values;

    @Override // RecyclerView.Adapter
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                // Kind 0 counts labels, not values, so each value is read only at a position that
                // has a label.
                return ((String[]) this.data).length;
            default:
                return ((List) this.values).size();
        }
    }

    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Object data = this.data;
        switch (this.kind) {
            case 0:
                OptionViewHolder optionViewHolder = (OptionViewHolder) viewHolder;
                // The bound row only gets its text when the position lies within the labels array.
                if (position < ((String[]) data).length) {
                    optionViewHolder.title.setText(((String[]) data)[position]);
                }
                // The selected row is marked both with setSelected and with a visible check; the
                // other rows stay INVISIBLE, so every row keeps the same layout.
                if (position == this.selectedPosition) {
                    optionViewHolder.itemView.setSelected(true);
                    optionViewHolder.check.setVisibility(View.VISIBLE);
                } else {
                    optionViewHolder.itemView.setSelected(false);
                    optionViewHolder.check.setVisibility(View.INVISIBLE);
                }
                optionViewHolder.itemView.setOnClickListener(new ItemClickListener(this, position, 0));
                return;
            default:
                IconViewHolder iconViewHolder = (IconViewHolder) viewHolder;
                String path = (String) ((List) this.values).get(position);
                // A null path skips the Glide load for this row.
                if (path != null) {
                    Glide.with((Context) data).load(path).into(iconViewHolder.thumbnail);
                }
                // Only the selected thumbnail shows the icon; the others get a transparent
                // drawable and GONE.
                if (position == this.selectedPosition) {
                    iconViewHolder.icon.setImageDrawable(((Context) data).getDrawable(R.drawable.baseline_highlight_off_24_black));
                    iconViewHolder.icon.setVisibility(View.VISIBLE);
                } else {
                    iconViewHolder.icon.setImageDrawable(((Context) data).getDrawable(R.drawable.transparent_bkg));
                    iconViewHolder.icon.setVisibility(View.GONE);
                }
                iconViewHolder.itemView.setOnClickListener(new ItemClickListener(this, position, 3));
                return;
        }
    }

    @Override // RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.kind) {
            case 0:
                return new OptionViewHolder(LayoutInflater.from(((OptionsDialog) this.owner).getContext()).inflate(R.layout.option_item, viewGroup, false));
            default:
                // Kind 1 has no dialog, so it inflates with the Context stored in data.
                View itemView = LayoutInflater.from((Context) this.data).inflate(R.layout.brush_options_adapter, viewGroup, false);
                IconViewHolder iconViewHolder = new IconViewHolder(itemView);
                iconViewHolder.thumbnail = (ImageView) itemView.findViewById(R.id.ivBrushThumb);
                iconViewHolder.icon = (ImageView) itemView.findViewById(R.id.iv_icon);
                return iconViewHolder;
        }
    }

    /**
     * selectedPosition keeps its default of 0 here.
     */
    public OptionAdapter(OptionsDialog optionsDialog, String[] labels, float[] optionValues) {
        this.kind = 0;
        this.owner = optionsDialog;
        this.data = labels;
        this.values = optionValues;
    }

    /**
     * The paths list supplies both the item count and the images to load.
     */
    public OptionAdapter(Context context, ArrayList paths, LayoutHolder layoutHolder) {
        this.kind = 1;
        this.selectedPosition = -1;
        this.data = context;
        this.values = paths;
        this.owner = layoutHolder;
    }
}
