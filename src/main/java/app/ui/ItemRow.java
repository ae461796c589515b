/*
 * Holds a list row: the l0_2 taken from groups.a() at groupIndex, the row's index within it, and
 * the label shown to the user.
 */
package app.ui;

import K0.l0_2;
import K0.m0_2;

public final class ItemRow {
    public final l0_2 item;
    public final int index;
    public final String label;

    public ItemRow(m0_2 groups, int groupIndex, int index, String label) {
        // The entry is read once when the row is built and does not change later.
        this.item = (l0_2) groups.a().get(groupIndex);
        this.index = index;
        this.label = label;
    }
}
