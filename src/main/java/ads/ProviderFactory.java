/*
 * Zero-argument Kotlin function whose result depends on a kind fixed at construction. Six shared
 * instances cover kinds 0 through 5.
 */
package ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Kinds 0, 1, 3 and 4 all return Unit.INSTANCE. Kind 2 builds a new RewardedAdManager on each
 * call. Kind 5 and any other value build a new LoadingDialog.
 */
public final class ProviderFactory extends Lambda implements Function0
{
    /**
     * The instances are shared, but kinds 2 and 5 still build a new object on each invoke, so a
     * product is never shared between callers.
     */
    public static final ProviderFactory kindZero = new ProviderFactory(0);
    public static final ProviderFactory kindOne = new ProviderFactory(1);
    public static final ProviderFactory kindTwo = new ProviderFactory(2);
    public static final ProviderFactory kindThree = new ProviderFactory(3);
    public static final ProviderFactory kindFour = new ProviderFactory(4);
    public static final ProviderFactory kindFive = new ProviderFactory(5);

    public final int kind;

    /**
     * super(0) declares arity 0, which matches Function0.
     */
    public ProviderFactory(final int n) {
        super(0);
        this.kind = n;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
            case 1:
            case 3:
            case 4: {
                return Unit.INSTANCE;
            }
            case 2: {
                return new RewardedAdManager();
            }

            default: {
                return new LoadingDialog();
            }
        }
    }
}
