package item;

import android.content.Context;
import android.view.View;

import com.woxthebox.draglistview.DragItem;

import body.editor.bodyshape.perfectbody.R;

/**
 * The view that follows the finger while a row of the layers panel is dragged: a row of the
 * panel's own layout. The flags record the fragment's choices; DragListView.setCustomDragItem takes
 * the horizontal and snap behaviour from the list itself.
 */
public final class DragItemConfig extends DragItem {
    public boolean mCanDragHorizontally;
    public boolean mCanDragVertically;
    public boolean mSnapToTouch;
    public View mDragView;

    public DragItemConfig(Context context) {
        super(context, R.layout.tattoo_layer_item);
    }
}
