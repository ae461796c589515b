/*
 * Coroutine body that throws if its resume value is a failure result and otherwise calls
 * I7.x_2.G(), then returns Unit. invoke does not run this instance: it builds a new one through
 * create and calls that instance's invokeSuspend directly with Unit.
 */
package ads;

import body.editor.bodyshape.perfectbody.fcm.MessagingService;

import java.util.concurrent.atomic.AtomicInteger;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

public final class MessagingSyncLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Arity passes through here, but create always recreates with 2.
     */
    public MessagingSyncLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // create ignores scope, so the cast only checks its type and throws ClassCastException if
        // the type is wrong.
        MessagingSyncLambda messagingSyncLambda = (MessagingSyncLambda) create((s7.y) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The value from invokeSuspend is discarded; invoke always returns the unit instance.
        messagingSyncLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new MessagingSyncLambda(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Throws if the value passed in is a failure. When called from invoke the value is always
        // Unit, so this check passes.
        ResultKt.throwOnFailure(result);
        AtomicInteger counter = MessagingService.notificationCounter;
        I7.x_2.G();
        return Unit.INSTANCE;
    }
}
