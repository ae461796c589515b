// Stands for kotlinx.coroutines.CoroutineScope (kotlinx-coroutines-core).
package s7;

public interface y extends kotlinx.coroutines.CoroutineScope {
}
