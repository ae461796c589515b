// Compile stand-in for a library-internal (component registration) type that only AppUtils.registerComponent and registerContextComponent name (app/utils/AppUtils.kt; nothing calls them); it holds just the members used there.
package components;

public final class ComponentDependency {
    public static ComponentDependency on(Class<?> type) {
        return new ComponentDependency();
    }
}
