// Stand-in for Play Billing: the empty fixed list (FixedList.empty).
package collect;

public final class ListSentinel extends FixedList<Object> {
    ListSentinel() {
        super(new Object[0]);
    }
}
