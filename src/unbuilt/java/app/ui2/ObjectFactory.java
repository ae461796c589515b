/*
 * Supplier whose $case decides what each invoke call returns. Case 1 gives a new LoadingDialog,
 * case 2 returns C_2.o().a(), and every other value gives a new ArrayList. Four shared instances
 * are created once in the static block, one for each of cases 0 to 3.
 */
package app.ui2;

import java.util.ArrayList;

import ads.LoadingDialog;

import androidx.emoji2.text.C_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ObjectFactory extends Lambda implements Function0 {
    public static final ObjectFactory CONFIG_FACTORY;
    public static final ObjectFactory DEFAULT_LIST_FACTORY;
    public static final ObjectFactory EMOJI_CONFIG_FACTORY;
    public static final ObjectFactory LIST_FACTORY;
    public final int $case;

    static {
        final ObjectFactory objectFactory = new ObjectFactory(1);
        final ObjectFactory objectFactory2 = new ObjectFactory(2);
        final ObjectFactory objectFactory3 = new ObjectFactory(3);
        final ObjectFactory objectFactory4 = new ObjectFactory(0);
        // Field-to-case map: LIST_FACTORY 0, CONFIG_FACTORY 1, EMOJI_CONFIG_FACTORY 2,
        // DEFAULT_LIST_FACTORY 3.
        LIST_FACTORY = objectFactory4;
        CONFIG_FACTORY = objectFactory;
        EMOJI_CONFIG_FACTORY = objectFactory2;
        DEFAULT_LIST_FACTORY = objectFactory3;
    }

    public ObjectFactory(int i) {
        super(0);
        this.$case = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.$case;
        // The ArrayList and LoadingDialog cases build a new object on every call, so no two
        // callers receive the same instance.
        if (i == 0) {
            if (i == 0) {
                return new ArrayList();
            }
            return new ArrayList();
        }
        if (i == 1) {
            if (i == 1) {
                return new LoadingDialog();
            }
            return C_2.o().a();
        }
        if (i == 2) {
            if (i == 1) {
                return new LoadingDialog();
            }
            // Case 2 never satisfies the inner i == 1 test, so it always reaches this call.
            return C_2.o().a();
        }
        if (i == 0) {
            return new ArrayList();
        }
        return new ArrayList();
    }
}
