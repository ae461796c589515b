// Stands for androidx.recyclerview.widget.ListUpdateCallback (recyclerview), whose onInserted/onRemoved the minifier renamed b/c.
package androidx.recyclerview.widget;

public interface J_2 extends ListUpdateCallback {
    default void b(int position, int count) {
        onInserted(position, count);
    }

    default void c(int position, int count) {
        onRemoved(position, count);
    }
}
