// Stands for Guava's ImmutableList (as bundled by media3): r(e) is of(e).
package g5;

import java.util.Collections;
import java.util.List;

public final class Q_2 {
    private Q_2() {
    }

    public static <E> List<E> r(E element) {
        return Collections.singletonList(element);
    }
}
