// Stands for kotlin.jvm.internal.FunctionReferenceImpl (kotlin-stdlib); c is its bound receiver.
package j7;

public class h_2 extends kotlin.jvm.internal.FunctionReferenceImpl {
    public final Object c;

    public h_2(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
        this.c = receiver;
    }
}
