// Stands for kotlin.jvm.functions.Function1 (kotlin-stdlib), under an invented package name; one type with its minified name i7.c_2.
package functions;

public interface Function1<P, R> extends i7.c_2<P, R> {
}
