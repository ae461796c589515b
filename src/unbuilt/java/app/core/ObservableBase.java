/*
 * Abstract Function1 base that shares one ObservableOptions instance, built once during class
 * initialization.
 */
package app.core;

import defaults.DefaultFlags;

import flags.PrimaryFlags;
import flags.SecondaryFlags;

import functions.Function1;

import options.ObservableOptions;

public abstract class ObservableBase extends ImageLoaderBase implements Function1 {
    /**
     * Built with argument 0 in the static block; ActionFunction.runAction passes this shared
     * instance to its callbacks.
     */
    public static final ObservableOptions defaultOptions;

    static {
        ObservableOptions observableOptions = new ObservableOptions(0);
        // Reading these fields initializes their classes.
        int flagValue = PrimaryFlags.value;
        int secondaryValue = SecondaryFlags.value;
        int defaultValue = DefaultFlags.value;
        defaultOptions = observableOptions;
        flagValue = SecondaryFlags.value;
    }
}
