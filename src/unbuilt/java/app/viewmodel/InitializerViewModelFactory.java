/*
 * Creates view models by finding the initializer registered for the requested class and calling it
 * with the given extras.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class InitializerViewModelFactory implements ViewModelProvider.Factory {
    public final ViewModelInitializer[] initializers;

    public InitializerViewModelFactory(ViewModelInitializer... viewModelInitializerArr) {
        Intrinsics.checkNotNullParameter(viewModelInitializerArr, "initializers");
        this.initializers = viewModelInitializerArr;
    }

    @Override
    public final ViewModel create(Class cls) {
        // The call without extras always fails; callers must use the overload taking a
        // GeneratorSequence.
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }

    @Override
    public final ViewModel create(Class cls, GeneratorSequence generatorSequence) {
        ViewModelInitializer[] viewModelInitializerArr = this.initializers;
        ViewModel convertValue = null;
        // The loop does not stop at a match, so when several initializers share a class the last
        // one's result is used.
        for (ViewModelInitializer viewModelInitializer : viewModelInitializerArr) {
            if (Intrinsics.areEqual(viewModelInitializer.viewModelClass, cls)) {
                Object invoke = viewModelInitializer.initializer.invoke(generatorSequence);
                if (invoke instanceof ViewModel) {
                    convertValue = (ViewModel) invoke;
                } else {
                    // A non-ViewModel result counts as no result and leads to the exception below.
                    convertValue = null;
                }
            }
        }
        if (convertValue != null) {
            return convertValue;
        }
        throw new IllegalArgumentException("No initializer set for given class " + cls.getName());
    }
}
