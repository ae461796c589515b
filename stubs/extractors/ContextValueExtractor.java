// Compile stand-in for a library-internal (component registration) type that only AppUtils.registerComponent and registerContextComponent name (app/utils/AppUtils.kt; nothing calls them); it holds just the members used there.
package extractors;

public interface ContextValueExtractor {
}
