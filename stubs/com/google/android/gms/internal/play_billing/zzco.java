// Stand-in for Play Billing: the billing library's fixed (unmodifiable) list.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.Collection;
import java.util.RandomAccess;

public class zzco<E> extends AbstractList<E> implements RandomAccess {
    private final Object[] items;

    protected zzco(Object[] items) {
        this.items = items;
    }

    /** The list itself when it is already fixed, else a fixed copy. */
    @SuppressWarnings("unchecked")
    public static <E> zzco<E> copyOf(Collection<? extends E> list) {
        if (list instanceof zzco) {
            return (zzco<E>) list;
        }
        return new zzco<>(list.toArray());
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
