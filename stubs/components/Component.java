// Compile stand-in for a library-internal (component registration) type that only AppUtils.registerComponent and registerContextComponent name (app/utils/AppUtils.kt; nothing calls them); it holds just the members used there.
package components;

public class Component<T> {
    public static <T> Builder<T> builder(Class<T> type) {
        return new Builder<>();
    }

    public static class Builder<T> {
        public int type;
        public Object factory;

        public void add(ComponentDependency dependency) {
        }

        public Component<T> build() {
            return new Component<>();
        }
    }
}
