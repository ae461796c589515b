// Stand-in for Play Billing: the billing library's fixed list under the name ActionRunner uses.
package collect;

import com.google.android.gms.internal.play_billing.zzco;

import java.util.Arrays;

public abstract class FixedList<E> extends zzco<E> {
    /** The empty fixed list. */
    public static final ListSentinel empty = new ListSentinel();

    protected FixedList(Object[] items) {
        super(items);
    }

    /** A fixed list of the first n items, which must have been checked for null. */
    public static <E> RegularFixedList<E> of(int n, Object[] items) {
        return new RegularFixedList<>(Arrays.copyOf(items, n));
    }
}
