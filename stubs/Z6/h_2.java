// Stands for kotlin.collections.MapsKt (kotlin-stdlib).
package Z6;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class h_2 {
    private h_2() {
    }

    public static void Z(Map map, Y6.h_2[] pairs) {
        Pair[] real = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            real[i] = pairs[i].toPair();
        }
        MapsKt.putAll(map, real);
    }
}
