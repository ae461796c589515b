/*
 * Function object whose behaviour is picked by an integer kind: kind 0 checks that a Bundle
 * argument is non-null and returns Unit, and any other kind turns an integer code point into its
 * String.
 */
package ads;

import checks.Intrinsics;
import basics.Unit;

import android.os.Bundle;

import lambdas.Lambda;
import functions.Function1;

public final class ArgumentConverter extends Lambda implements Function1 {
    public static final ArgumentConverter BUNDLE_CONSUMER = new ArgumentConverter(0);
    public static final ArgumentConverter CODE_POINT_TO_STRING = new ArgumentConverter(1);
    public final int kind;

    public ArgumentConverter(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object argument) {
        int kind = this.kind;
        // Only 0 is matched, so kind 1 and every other value take the code-point branch.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter((Bundle) argument, "$this$null");
                return Unit.INSTANCE;
            default: {
                // Supplementary code points yield two chars, e.g. 0x1F600 gives a surrogate pair
                // and a String of length 2; an invalid code point makes toChars throw
                // IllegalArgumentException.
                char[] chars = Character.toChars(((Number) argument).intValue());
                Intrinsics.checkNotNullExpressionValue(chars, "toChars(it)");
                return new String(chars);
            }
        }
    }
}
