// Stands for kotlinx.coroutines.GlobalScope (kotlinx-coroutines-core).
package s7;

import kotlinx.coroutines.GlobalScope;

public final class T_2 {
    public static final GlobalScope b = GlobalScope.INSTANCE;

    private T_2() {
    }
}
