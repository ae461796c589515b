package adapters;

/**
 * Told which item of a list was tapped.
 */
public interface ItemClickListener {
    void onItemClick(int position);
}
