// Stand-in for a single-choice list adapter of another version of the app (app.ui.ItemClickListener kinds 4 and 5, never built here): the selected position only.
package selection;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SelectionAdapter extends RecyclerView.Adapter {
    public int selected = -1;
}
