package picker;

/**
 * Receives the picks of the tattoo sheet. The editor hands itself in as this callback, and the
 * sheet's click listener casts it back to the editor.
 */
public interface ItemClickCallback {
}
