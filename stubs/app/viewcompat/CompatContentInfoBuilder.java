// Compile stand-in for a library-internal (media, datatransport, input-content) type that only a library role of app/callbacks/DispatchingCallback.kt names (no app code builds that role); it holds just the members used there.
package app.viewcompat;

public class CompatContentInfoBuilder implements ContentInfoBuilder {
    public CompatContentInfoBuilder(android.content.ClipData clip, int source) {
    }

    @Override
    public void setLinkUri(android.net.Uri uri) {
    }

    @Override
    public void setExtras(android.os.Bundle extras) {
    }

    @Override
    public Object build() {
        return null;
    }
}
