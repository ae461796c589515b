/*
 * A one-argument function whose behavior is the same for every index. It casts the argument to
 * Boolean, calls getClass on it and returns Unit. The cast throws ClassCastException for a
 * non-Boolean argument, and the getClass call throws NullPointerException for null. The six shared
 * constants cover indices 0 to 5, and any other index falls to the default branch with the same
 * effect.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IndexedBooleanFunction extends Lambda implements Function1 {
    public static final IndexedBooleanFunction FIVE = new IndexedBooleanFunction(5);
    public static final IndexedBooleanFunction FOUR = new IndexedBooleanFunction(4);
    public static final IndexedBooleanFunction ONE = new IndexedBooleanFunction(1);
    public static final IndexedBooleanFunction THREE = new IndexedBooleanFunction(3);
    public static final IndexedBooleanFunction TWO = new IndexedBooleanFunction(2);
    public static final IndexedBooleanFunction ZERO = new IndexedBooleanFunction(0);
    public final int index;

    public IndexedBooleanFunction(int i) {
        super(1);
        this.index = i;
    }

    /**
     * The branches differ only in their label, so every index gives the same result.
     */
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                ((Boolean) obj).getClass();
                return unit;
            case 1:
                ((Boolean) obj).getClass();
                return unit;
            case 2:
                ((Boolean) obj).getClass();
                return unit;
            case 3:
                ((Boolean) obj).getClass();
                return unit;
            case 4:
                ((Boolean) obj).getClass();
                return unit;
            default:
                ((Boolean) obj).getClass();
                return unit;
        }
    }
}
