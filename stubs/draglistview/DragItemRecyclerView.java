// Compile stand-in for draglistview's DragItemRecyclerView as the mode-1 branch of ads/SeparatorItemDecoration.java reads it (the minified static a1 and drag state O0, which the served class keeps private); no app code builds that mode.
package draglistview;

import android.content.Context;

public class DragItemRecyclerView extends com.woxthebox.draglistview.DragItemRecyclerView {
    public static int a1;
    public S6.i_2 O0;

    public DragItemRecyclerView(Context context) {
        super(context);
    }
}
