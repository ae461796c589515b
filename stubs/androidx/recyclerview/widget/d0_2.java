// Stands for androidx.recyclerview.widget.RecyclerView.LayoutParams (recyclerview).
package androidx.recyclerview.widget;

public class d0_2 extends RecyclerView.LayoutParams {
    public d0_2(int width, int height) {
        super(width, height);
    }
}
