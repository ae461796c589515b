// Stands for kotlin.collections.CollectionsKt.joinToString$default (kotlin-stdlib).
package Z6;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class m_2 {
    private m_2() {
    }

    /** Null prefix/postfix mean "" as in the default arguments; limit -1, truncated "...". */
    public static String t0(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return CollectionsKt.joinToString(iterable, separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix, -1, "...", transform);
    }
}
