// Stand-in for Play Billing: a fixed list of one or more items, as FixedList.of makes it.
package collect;

public final class RegularFixedList<E> extends FixedList<E> {
    RegularFixedList(Object[] items) {
        super(items);
    }
}
