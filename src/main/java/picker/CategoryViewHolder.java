/*
 * Builds one category row. It inflates the row layout, finds the nested RecyclerView and attaches
 * a ChildAdapter laid out as a four-column grid. The holder keeps that adapter so CategoryAdapter
 * can refill it on each bind.
 */
package picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import body.editor.bodyshape.perfectbody.R;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final ChildAdapter childAdapter;

    public CategoryViewHolder(CategoryAdapter categoryAdapter, LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.item_tattoo_category, parent, false));

        View recyclerContentView = itemView.findViewById(R.id.recyclerViewCategory);
        RecyclerView recyclerView = (RecyclerView) recyclerContentView;

        childAdapter = new ChildAdapter(categoryAdapter, categoryAdapter.context, categoryAdapter.onClick);
        recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4));
        // Tells RecyclerView that changes to the items do not change the grid's own size, so
        // refilling it does not re-measure the row.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(childAdapter);
    }
}
