package ads;

import body.editor.bodyshape.perfectbody.fcm.MessagingService;

import java.util.concurrent.atomic.AtomicInteger;
import kotlin.ResultKt;
import kotlin.Unit;

public final class MessagingSyncLambda extends d7.i_2 implements i7.e_2 {
    /**
     * Arity passes through here, but g always recreates with 2.
     */
    public MessagingSyncLambda(int arity, b7.e_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object f(Object scope, Object continuation) {
        MessagingSyncLambda messagingSyncLambda = (MessagingSyncLambda) g((s7.y) scope, (b7.e_2) continuation);
        Unit unit = Unit.INSTANCE;
        // The value from i is discarded; f always returns the unit instance.
        messagingSyncLambda.i(unit);
        return unit;
    }

    @Override
    public final b7.e_2 g(Object scope, b7.e_2 continuation) {
        // The copy keeps no state from this instance.
        return new MessagingSyncLambda(2, continuation);
    }

    @Override
    public final Object i(Object result) {
        ResultKt.throwOnFailure(result);
        AtomicInteger counter = MessagingService.notificationCounter;
        I7.x_2.G();
        return Unit.INSTANCE;
    }
}
