// Stands for androidx.recyclerview.widget.RecyclerView.Adapter (recyclerview), over s0_2 holders.
package androidx.recyclerview.widget;

public abstract class S_2 extends RecyclerView.Adapter<s0_2> {
}
