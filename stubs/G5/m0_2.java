// Stands for Kotlin's LazyKt.lazy and CollectionsKt.arrayListOf (kotlin-stdlib).
package G5;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class m0_2 {
    private m0_2() {
    }

    public static <T> Y6.l_2<T> N(Function0<? extends T> initializer) {
        return new LazyRef<>(LazyKt.lazy(initializer));
    }

    @SafeVarargs
    public static <T> ArrayList<T> Q(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    /** The real synchronized lazy, seen under both minified Lazy names. */
    static final class LazyRef<T> implements Y6.l_2<T>, Y6.e_2<T> {
        private final Lazy<T> lazy;

        LazyRef(Lazy<T> lazy) {
            this.lazy = lazy;
        }

        @Override
        public T getValue() {
            return lazy.getValue();
        }

        @Override
        public boolean isInitialized() {
            return lazy.isInitialized();
        }

        @Override
        public String toString() {
            return lazy.toString();
        }
    }
}
