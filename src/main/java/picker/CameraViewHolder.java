/*
 * Holds the view for a grid's trailing cell and its container layout, which ChildAdapter shows,
 * hides and wires for clicks.
 */
package picker;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class CameraViewHolder extends RecyclerView.ViewHolder {
    /**
     * Assigned by ChildAdapter after inflation. It stays null if the layout has no such id, so
     * each use checks it first.
     */
    public ConstraintLayout container;

    public CameraViewHolder(View view) {
        super(view);
    }
}
