/*
 * Abstract base whose subclasses supply a Source through getSource; it holds no state.
 */
package app.core;

import source.Source;

public abstract class ProviderBase {

    public abstract Source getSource();

}
