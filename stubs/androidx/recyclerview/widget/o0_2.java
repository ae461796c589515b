// Stands for androidx.recyclerview.widget.RecyclerView.State (recyclerview), as a parameter type.
package androidx.recyclerview.widget;

public class o0_2 extends RecyclerView.State {
}
