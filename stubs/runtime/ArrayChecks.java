// Stand-in for Play Billing: the null check the billing library runs on the items of a new fixed list.
package runtime;

public final class ArrayChecks {
    private ArrayChecks() {
    }

    /** Throws if any of the first n items is null. */
    public static Object[] checkElements(int n, Object[] items) {
        for (int i = 0; i < n; i++) {
            if (items[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return items;
    }
}
