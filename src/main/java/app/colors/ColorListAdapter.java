package app.colors;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal row of colour swatches, one per "#RRGGBB" entry of colors. The swatch at
 * selectedPosition (-1 for none) gets a ring. Taps are reported by a ColorItemDecoration on the
 * list, not by this adapter.
 */
public final class ColorListAdapter extends RecyclerView.Adapter<ColorListAdapter.SwatchHolder> {
    public final int kind;
    public final Context context;
    public final String[] colors;
    public int selectedPosition = -1;

    public ColorListAdapter(int kind, Context context, String[] colors) {
        this.kind = kind;
        this.context = context;
        this.colors = colors;
    }

    /**
     * Marks the entry equal to value, given either as the entry itself or as its colour int in
     * decimal. Any other value clears the mark.
     */
    public void select(String value) {
        selectedPosition = -1;
        for (int i = 0; i < colors.length; i++) {
            if (colors[i].equalsIgnoreCase(value) || String.valueOf(Color.parseColor(colors[i])).equals(value)) {
                selectedPosition = i;
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    @Override
    public SwatchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        float density = context.getResources().getDisplayMetrics().density;
        FrameLayout swatch = new FrameLayout(parent.getContext());
        int size = Math.round(36 * density);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        int margin = Math.round(4 * density);
        params.setMargins(margin, margin, margin, margin);
        swatch.setLayoutParams(params);
        return new SwatchHolder(swatch);
    }

    @Override
    public void onBindViewHolder(SwatchHolder holder, int position) {
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.parseColor(colors[position]));
        if (position == selectedPosition) {
            circle.setStroke(Math.round(3 * density), Color.WHITE);
        } else {
            circle.setStroke(Math.round(1 * density), Color.GRAY);
        }
        holder.itemView.setBackground(circle);
    }

    public static final class SwatchHolder extends RecyclerView.ViewHolder {
        public SwatchHolder(FrameLayout itemView) {
            super(itemView);
        }
    }
}
