// Stands for kotlin.collections.CollectionsKt (kotlin-stdlib).
package Z6;

import kotlin.collections.CollectionsKt;

public final class i_2 {
    private i_2() {
    }

    public static int j0(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
