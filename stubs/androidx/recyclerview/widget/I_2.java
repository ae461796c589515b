// Stands for ListAdapter's own AsyncListDiffer.ListListener (recyclerview): it hands the change to ListAdapter.onCurrentListChanged, which does nothing by default.
package androidx.recyclerview.widget;

import java.util.List;

public class I_2 implements AsyncListDiffer.ListListener {
    public final RecyclerView.Adapter adapter;

    public I_2(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCurrentListChanged(List previousList, List currentList) {
    }
}
