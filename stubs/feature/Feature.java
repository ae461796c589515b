// Compile stand-in for a library-internal interface that only the bundled library bases app/core/AbstractFeature and ImageLoaderBase implement (nothing calls them); they use no member of it.
package feature;

public interface Feature {
}
