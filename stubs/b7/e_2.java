// Stands for kotlin.coroutines.Continuation (kotlin-stdlib).
package b7;

public interface e_2 extends kotlin.coroutines.Continuation<Object> {
}
