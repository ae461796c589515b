// Stand-in for media3-ui's text/audio track selection adapter (a BaseListAdapter of the player settings popup): kind 0 text tracks, 1 audio tracks.
package app.ui;

public class CountryViewHolder extends BaseListAdapter {
    public final int kind;
    public final OptionsDialog parentDialog;

    public CountryViewHolder(OptionsDialog parentDialog, int kind) {
        super(parentDialog);
        this.parentDialog = parentDialog;
        this.kind = kind;
    }

    @Override
    public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        bindRow((OptionViewHolder) holder, position);
    }

    /** Whether the parameters override the selection of one of this adapter's groups. */
    public boolean isOverridden(e1.j_2 parameters) {
        for (Object row : items) {
            if (parameters.A.containsKey(((ItemRow) row).item.b)) {
                return true;
            }
        }
        return false;
    }
}
