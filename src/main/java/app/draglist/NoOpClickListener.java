/*
 * Click handler that does nothing; setting it marks a view clickable.
 */
package app.draglist;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
