package util;

import android.view.View;

/**
 * One row of the layers panel: a sticker view of the canvas and its stable id.
 */
public final class ChildViewEntry {
    public final Long id;
    public final View item;

    public ChildViewEntry(Long id, View item) {
        this.id = id;
        this.item = item;
    }
}
