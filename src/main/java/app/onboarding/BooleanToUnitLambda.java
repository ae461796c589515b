/*
 * Kotlin-style one-argument function object that takes a Boolean and returns Unit; its two shared
 * instances, FIRST and SECOND, are passed as the last argument to AdManager.loadNativeAd by the
 * onboarding fragments.
 */
package app.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BooleanToUnitLambda extends Lambda implements Function1 {

    public final int index;

    public BooleanToUnitLambda(int n) {
        super(1);
        this.index = n;
    }

    @Override
    public final Object invoke(Object object) {
        // Both branches unbox the argument, so a null or non-Boolean argument throws, and both
        // return Unit whatever the index.
        switch (index) {
            case 0:
                ((Boolean) object).booleanValue();
                return Unit.INSTANCE;
            default:
                ((Boolean) object).booleanValue();
                return Unit.INSTANCE;
        }
    }

    public static final BooleanToUnitLambda FIRST = new BooleanToUnitLambda(0);
    public static final BooleanToUnitLambda SECOND = new BooleanToUnitLambda(1);
}
