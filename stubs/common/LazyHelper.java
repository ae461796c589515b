// Stands for kotlin.LazyKt (kotlin-stdlib): lazy(initializer) hands on to the real synchronized lazy.
package common;

import holder.LazyValue;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class LazyHelper {
    private LazyHelper() {
    }

    public static <T> LazyValue<T> lazy(Function0<? extends T> initializer) {
        Lazy<T> real = LazyKt.lazy(initializer);
        // The wrapper keeps Object's toString, unlike Kotlin's lazy, which prints the value once
        // it is computed.
        return new LazyValue<T>() {
            @Override
            public T getValue() {
                return real.getValue();
            }

            @Override
            public boolean isInitialized() {
                return real.isInitialized();
            }
        };
    }
}
