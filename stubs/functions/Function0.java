// Stands for kotlin.jvm.functions.Function0 (kotlin-stdlib), under an invented package name.
package functions;

public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
}
