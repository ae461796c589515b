/*
 * Callback that the item holders call with the clicked row's position and view.
 */
package gallery.ui;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(int position, View v);
}
