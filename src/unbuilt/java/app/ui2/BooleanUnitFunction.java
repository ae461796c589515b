/*
 * Casts its argument to Boolean, failing on non-Boolean values, and always returns Unit.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanUnitFunction implements Function1 {
    public final Object invoke(Object obj) {
        Boolean value = (Boolean) obj;
        return Unit.INSTANCE;
    }
}
