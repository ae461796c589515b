/*
 * Lists tattoo categories, and each row holds a nested grid of that category's image sources.
 * Binding a row refills that row's ChildAdapter from the category's data list and records the
 * category's index in it. Every child grid reads the selected list and the onClick callback held
 * here.
 */
package picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import dialogs.PickerDialog;
import model.TattooItem;

public final class CategoryAdapter extends RecyclerView.Adapter {

        public Context context;
        /**
         * Holds TattooItem entries. The getData() of each entry is read as a list of source
         * strings.
         */
        public ArrayList categories;
        public ItemClickCallback onClick;
        public boolean multiSelect;
        /**
         * Holds the source strings currently marked selected. ChildAdapter highlights any cell
         * whose source this list contains.
         */
        public ArrayList selected;
        public PickerDialog progressDialog;

    public final PickerDialog getDialog() {
        return this.progressDialog;
    }

    @Override // RecyclerView.Adapter
    public final int getItemCount() {
        return this.categories.size();
    }

    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        TattooItem tattooItem = (TattooItem) this.categories.get(position);
        List<String> list = (List) tattooItem.getData();
        ChildAdapter childAdapter = categoryViewHolder.childAdapter;
        ArrayList arrayList = childAdapter.items;
        arrayList.clear();
        childAdapter.notifyDataSetChanged();
        ArrayList arrayList2 = childAdapter.items;
        if (!arrayList2.isEmpty()) {
            arrayList2.clear();
        }
        arrayList2.addAll(list);
        childAdapter.notifyDataSetChanged();
        // Lets ChildAdapter find this category's limit when it binds the trailing cell.
        childAdapter.selectedPosition = position;
    }

    @Override // RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(viewGroup.getContext());
        return new CategoryViewHolder(this, layoutInflaterFrom, viewGroup);
    }
}
