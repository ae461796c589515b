// Stands for kotlin.Lazy (kotlin-stdlib): a value computed on first use.
package holder;

import kotlin.Lazy;

public interface LazyValue<T> extends Lazy<T> {
}
