// Stands for androidx.recyclerview.widget.RecyclerView.ViewHolder (recyclerview).
package androidx.recyclerview.widget;

import android.view.View;

public abstract class s0_2 extends RecyclerView.ViewHolder {
    public s0_2(View itemView) {
        super(itemView);
    }
}
