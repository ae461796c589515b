// Stands for kotlin.Lazy (kotlin-stdlib), as the type of lazy delegate fields.
package Y6;

public interface l_2<T> extends kotlin.Lazy<T> {
}
