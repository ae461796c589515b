package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.draglist.DragListFragment;

/**
 * Mode 9: UPDATE_RECYCLER_ADAPTER lists the stickers of the layers panel again.
 */
public final class UpdateReceiver extends BroadcastReceiver {
    public final Object target;
    public final int mode;

    public UpdateReceiver(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mode == 9) {
            DragListFragment fragment = (DragListFragment) target;
            // The panel's views exist only once the fragment has created them.
            if (fragment.dragList != null && fragment.container != null) {
                fragment.refreshItems();
            }
        }
    }
}
