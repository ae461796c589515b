/*
 * Declares an abstract Feature implementation that adds no members of its own.
 */
package app.core;

import feature.Feature;

public abstract class AbstractFeature implements Feature {
}
