package palette;

/**
 * Told which swatch of a colour list was tapped.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int position);
}
