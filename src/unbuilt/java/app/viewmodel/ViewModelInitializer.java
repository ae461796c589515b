/*
 * Pairs a view model class with the initializer function the factory calls for it; every instance
 * gets the same default function, Q_2.c.
 */
package app.viewmodel;

import androidx.lifecycle.Q_2;

import kotlin.jvm.functions.Function1;

public final class ViewModelInitializer {
    public final Function1 initializer;
    public final Class viewModelClass;

    public ViewModelInitializer(Class cls) {
        Q_2 defaultInitializer = Q_2.c;
        this.viewModelClass = cls;
        this.initializer = defaultInitializer;
    }
}
