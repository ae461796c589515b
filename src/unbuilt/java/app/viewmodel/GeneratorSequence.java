/*
 * Extras map seeded with a copy of another extras object's entries.
 */
package app.viewmodel;

import kotlin.jvm.internal.Intrinsics;

public final class GeneratorSequence extends BaseExtras {
    public GeneratorSequence(BaseExtras initialExtras) {
        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        this.map.putAll(initialExtras.map);
    }

    /**
     * The int argument is ignored; it starts from EmptyExtras.INSTANCE.
     */
    public GeneratorSequence(int i) {
        this(EmptyExtras.INSTANCE);
    }
}
