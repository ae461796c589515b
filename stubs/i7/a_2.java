// Stands for kotlin.jvm.functions.Function0 (kotlin-stdlib).
package i7;

public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
}
