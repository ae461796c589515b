// Stands for kotlin.jvm.internal.Lambda (kotlin-stdlib), under an invented package name.
package lambdas;

public abstract class Lambda<R> extends kotlin.jvm.internal.Lambda<R> {
    public Lambda(int arity) {
        super(arity);
    }
}
