/*
 * Shows ToolItem rows, each with an icon, a title and a badge, and can highlight one selected row.
 * Each row is an IconViewHolder2 whose click handler writes selectedPosition and then calls
 * listener; when highlightSelection is true, onBindViewHolder reads selectedPosition to select the
 * icon and colour the title.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ToolItem;
import body.editor.bodyshape.perfectbody.R;

import java.util.List;

public final class IconListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final int defaultColor;
    /**
     * Off by default; while off, binding leaves the icon's selected state and the title color as
     * they are, and clicks do not refresh the list.
     */
    public boolean highlightSelection;
    public final List items;
    public OnItemClickListener listener;
    public final int selectedColor;
    /**
     * Starts at 0, so with highlighting on, the first row is styled as selected before any click.
     */
    public int selectedPosition;

    public IconListAdapter(Context context, List list) {
        this.defaultColor = Color.parseColor("#C6CDE0");
        this.selectedPosition = 0;
        this.selectedColor = Color.parseColor("#3BE8B4");
        this.items = list;
        this.context = context;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        IconViewHolder2 iconViewHolder = (IconViewHolder2) holder;
        ToolItem item = (ToolItem) this.items.get(i);
        iconViewHolder.icon.setImageResource(item.iconRes);
        TextView titleView = iconViewHolder.title;
        String title = item.title;
        titleView.setText(title);
        Log.d("TAG", "onBindViewHolder:   sssssss " + title + "  ----" + item.showBadge);
        boolean showBadge = item.showBadge;
        ImageView imageView2 = iconViewHolder.badge;
        // The badge needs both the item flag and a second, shared condition. INVISIBLE rather
        // than GONE keeps the badge's space, so rows keep the same layout.
        if (showBadge && purchase.PurchaseState.adsEnabled) {
            imageView2.setVisibility(View.VISIBLE);
        } else {
            imageView2.setVisibility(View.INVISIBLE);
        }
        if (this.highlightSelection) {
            // Only the row at selectedPosition gets the selected icon state and selectedColor;
            // every other row gets defaultColor, so a full rebind moves the highlight.
            iconViewHolder.icon.setSelected(i == this.selectedPosition);
            titleView.setTextColor(i == this.selectedPosition ? this.selectedColor : this.defaultColor);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int i) {
        // The view is inflated without a parent, so the layout root's own size attributes are not
        // applied and RecyclerView gives it its layout manager's default params.
        return new IconViewHolder2(this, View.inflate(this.context, R.layout.item_tool, null));
    }
}
