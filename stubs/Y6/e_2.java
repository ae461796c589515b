// Stands for kotlin.Lazy (kotlin-stdlib), as a cast target.
package Y6;

public interface e_2<T> extends kotlin.Lazy<T> {
}
