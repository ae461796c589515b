// Stands for androidx.recyclerview.widget.RecyclerView.OnItemTouchListener (recyclerview), whose onInterceptTouchEvent/onTouchEvent the minifier renamed b/a.
package androidx.recyclerview.widget;

import android.view.MotionEvent;

public interface f0_2 extends RecyclerView.OnItemTouchListener {
    boolean b(RecyclerView recyclerView, MotionEvent event);

    void a(RecyclerView recyclerView, MotionEvent event);

    @Override
    default boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        return b(recyclerView, event);
    }

    @Override
    default void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        a(recyclerView, event);
    }

    @Override
    default void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
