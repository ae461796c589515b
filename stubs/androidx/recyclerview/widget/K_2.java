// Stands for androidx.recyclerview.widget.AdapterListUpdateCallback (recyclerview; final), handed on to a real one.
package androidx.recyclerview.widget;

public class K_2 implements J_2 {
    private final AdapterListUpdateCallback real;

    public K_2(RecyclerView.Adapter adapter) {
        this.real = new AdapterListUpdateCallback(adapter);
    }

    @Override
    public void onInserted(int position, int count) {
        real.onInserted(position, count);
    }

    @Override
    public void onRemoved(int position, int count) {
        real.onRemoved(position, count);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        real.onMoved(fromPosition, toPosition);
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        real.onChanged(position, count, payload);
    }
}
