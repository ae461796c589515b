/*
 * Compares two records by name with case ignored, for sorting tattoo items or categories. The two
 * shared instances differ only in the type they cast to: mode 0 compares TattooItem names and any
 * other mode compares TattooCategory names.
 */
package app.editor.brush;

import G5.W_2;

import app.models.TattooCategory;
import app.models.TattooItem;

import i7.e_2;

public final class ItemNameComparator extends j7.i_2 implements e_2 {
    public static final ItemNameComparator ascendingInstance = new ItemNameComparator(0);

    public static final ItemNameComparator descendingInstance = new ItemNameComparator(1);

    public final int mode;

    public ItemNameComparator(int mode) {
        super(2);
        this.mode = mode;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        switch (mode) {
            // Arguments of another type throw ClassCastException at the cast.
            case 0: {
                TattooItem item = (TattooItem) obj;
                TattooItem t1 = (TattooItem) obj2;
                W_2.k(item, "item");
                W_2.k(t1, "t1");
                String s1 = item.getName();
                String s2 = t1.getName();
                W_2.j(s1, "s1");
                W_2.j(s2, "s2");
                // The result is boxed as an Integer; e.g. "Rose" against "anchor" is positive
                // because r sorts after a once case is ignored.
                return Integer.valueOf(s1.compareToIgnoreCase(s2));
            }
            default: {
                TattooCategory item = (TattooCategory) obj;
                TattooCategory t1 = (TattooCategory) obj2;
                W_2.k(item, "item");
                W_2.k(t1, "t1");
                String s1 = item.getName();
                String s2 = t1.getName();
                W_2.j(s1, "s1");
                W_2.j(s2, "s2");
                return Integer.valueOf(s1.compareToIgnoreCase(s2));
            }
        }
    }
}
