// Stands for kotlin.coroutines.jvm.internal.SuspendLambda (kotlin-stdlib), whose create/invokeSuspend/invoke the minifier renamed g/i/f.
package d7;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class i_2 extends SuspendLambda implements b7.e_2, i7.e_2 {
    public i_2(int arity, b7.e_2 completion) {
        super(arity, completion);
    }

    public abstract b7.e_2 g(Object value, b7.e_2 completion);

    public abstract Object i(Object result);

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return g(value, wrap(completion));
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return i(result);
    }

    static b7.e_2 wrap(Continuation completion) {
        if (completion == null || completion instanceof b7.e_2) {
            return (b7.e_2) completion;
        }
        return new b7.e_2() {
            @Override
            public CoroutineContext getContext() {
                return completion.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                completion.resumeWith(result);
            }
        };
    }
}
