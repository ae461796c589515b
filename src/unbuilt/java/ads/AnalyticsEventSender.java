/*
 * Coroutine body that logs one analytics event named by the given string, with a bundle holding
 * that same string under itself as key. invoke builds a fresh instance through create and runs
 * invokeSuspend directly with Unit, so nothing suspends.
 */
package ads;

import app.coroutines.Continuation;
import coroutines.SuspendLambda;
import functions.Function2;
import scopes.CoroutineScope;
import basics.Unit;
import app.utils.AppUtils;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsEventSender extends SuspendLambda implements Function2 {
    public final FirebaseAnalytics analytics;
    public final String eventName;

    public AnalyticsEventSender(String eventName, FirebaseAnalytics analytics, Continuation continuation) {
        super(2, continuation);
        this.eventName = eventName;
        this.analytics = analytics;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        AnalyticsEventSender event = (AnalyticsEventSender) create((CoroutineScope) param1, (Continuation) param2);
        Unit unit = Unit.INSTANCE;
        event.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AnalyticsEventSender(this.eventName, this.analytics, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result carries a failure, before any logging happens.
        AppUtils.throwOnFailure(result);
        String eventName = this.eventName;
        // A null event name logs nothing and still returns Unit.
        if (eventName != null) {
            Bundle bundle = new Bundle();
            bundle.putString(eventName, eventName);
            this.analytics.a.zza(eventName, bundle);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
