package app.adapters;

/**
 * Told which palette entry was tapped. The palette handlers take it as an item click.
 */
public interface ColorPickListener {
    default void onColorPicked(int position) {
        if (this instanceof OnItemClickListener) {
            ((OnItemClickListener) this).onItemClick(position);
        }
    }
}
