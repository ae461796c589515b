// Stands for kotlin.text.StringsKt (kotlin-stdlib).
package q7;

import java.util.List;

import kotlin.text.StringsKt;

public final class j_2 {
    private j_2() {
    }

    public static boolean A0(String s, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(s, prefix, ignoreCase);
    }

    public static List<String> y0(CharSequence s, String[] delimiters) {
        return StringsKt.split(s, delimiters, false, 0);
    }

    public static boolean m0(CharSequence s) {
        return StringsKt.isBlank(s);
    }
}
