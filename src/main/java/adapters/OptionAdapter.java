/*
 * Builds every item view in code instead of from a layout. onCreateViewHolder makes a TextView for
 * kind 1 and an ImageView for any other kind, and onBindViewHolder casts items to String[] or
 * int[] by the same kind, so kind and the runtime type of items must agree. selectedPosition,
 * inherited from FontAdapter, is set by selectItem and read at bind time to style the marked font
 * label or colour swatch.
 */
package adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The text tattoo's option lists. Kind 0 shows colour swatches of "#RRGGBB" strings, kind 1 font
 * file names of the assets, each drawn in its own typeface, kind 2 icons of drawable ids. Taps are
 * reported by a SpacingDecoration on the list.
 */
public final class OptionAdapter extends FontAdapter {
    public final int kind;
    public final Context context;

    public OptionAdapter(int kind, Context context, Object items) {
        this.kind = kind;
        this.context = context;
        this.items = items;
    }

    /** Marks the entry equal to value; "-1", or any value not in the list, marks none. */
    public void selectItem(String value) {
        // The mark is cleared first, so an unmatched value leaves nothing marked; int[] items
        // (kind 2) never match, so icons are never marked.
        selectedPosition = -1;
        if (items instanceof String[]) {
            String[] entries = (String[]) items;
            for (int i = 0; i < entries.length; i++) {
                // The entry is the receiver, so a null value simply fails to match; the entries
                // themselves must not be null.
                if (entries[i].equals(value)) {
                    selectedPosition = i;
                    break;
                }
            }
        }
        // A full rebind, because both the old and the new marked rows have to be redrawn.
        notifyDataSetChanged();
    }

    public void setSelection(String value) {
        selectItem(value);
    }

    public void selectColor(String value) {
        selectItem(value);
    }

    @Override
    public int getItemCount() {
        // The count follows the runtime type of items, so null or any other type gives an empty
        // list.
        if (items instanceof String[]) {
            return ((String[]) items).length;
        }
        if (items instanceof int[]) {
            return ((int[]) items).length;
        }
        return 0;
    }

    @Override
    public OptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Sizes are given in dp and turned into pixels; at density 2.0 the 4 dp margin is 8 px and
        // the 44 dp height is 88 px.
        float density = context.getResources().getDisplayMetrics().density;
        int margin = Math.round(4 * density);
        RecyclerView.LayoutParams params;
        if (kind == 1) {
            TextView label = new TextView(parent.getContext());
            label.setGravity(Gravity.CENTER);
            label.setTextColor(Color.WHITE);
            label.setTextSize(16);
            int padding = Math.round(12 * density);
            label.setPadding(padding, 0, padding, 0);
            params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Math.round(44 * density));
            params.setMargins(margin, margin, margin, margin);
            label.setLayoutParams(params);
            return new OptionHolder(label);
        }
        ImageView icon = new ImageView(parent.getContext());
        // Kind 2 icons get 44 dp squares and colour swatches 36 dp squares.
        int size = Math.round((kind == 2 ? 44 : 36) * density);
        params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(margin, margin, margin, margin);
        icon.setLayoutParams(params);
        icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        return new OptionHolder(icon);
    }

    @Override
    public void onBindViewHolder(OptionHolder holder, int position) {
        float density = context.getResources().getDisplayMetrics().density;
        boolean selected = position == selectedPosition;
        if (kind == 1) {
            String fontName = ((String[]) items)[position];
            TextView label = (TextView) holder.itemView;
            // Drops the last extension for display: "Roboto.ttf" shows "Roboto", "a.b.ttf" shows
            // "a.b", and a name without a dot is unchanged.
            label.setText(fontName.replaceFirst("\\.[^.]*$", ""));
            // createFromAsset throws when the asset is missing or unreadable; the label then falls
            // back to the default typeface instead of failing the bind.
            try {
                label.setTypeface(Typeface.createFromAsset(context.getAssets(), fontName));
            } catch (RuntimeException e) {
                label.setTypeface(Typeface.DEFAULT);
            }
            GradientDrawable frame = new GradientDrawable();
            frame.setCornerRadius(8 * density);
            frame.setColor(selected ? Color.parseColor("#27C886") : Color.parseColor("#333333"));
            label.setBackground(frame);
        } else if (kind == 2) {
            ImageView icon = (ImageView) holder.itemView;
            icon.setImageResource(((int[]) items)[position]);
        } else {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            // Color.parseColor throws on a malformed string, so every kind 0 entry must be a
            // parseable colour.
            circle.setColor(Color.parseColor(((String[]) items)[position]));
            // The marked swatch gets a 3 dp white ring, the others a 1 dp grey one; at density 2.0
            // that is 6 px against 2 px.
            circle.setStroke(Math.round((selected ? 3 : 1) * density), selected ? Color.WHITE : Color.GRAY);
            holder.itemView.setBackground(circle);
        }
    }
}
