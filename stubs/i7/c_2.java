// Stands for kotlin.jvm.functions.Function1 (kotlin-stdlib).
package i7;

public interface c_2<P, R> extends kotlin.jvm.functions.Function1<P, R> {
}
