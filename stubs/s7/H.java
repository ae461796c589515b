// Stands for kotlinx.coroutines.Dispatchers (kotlinx-coroutines-core); b is the IO dispatcher.
package s7;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class H {
    public static final CoroutineDispatcher b = Dispatchers.getIO();

    private H() {
    }
}
