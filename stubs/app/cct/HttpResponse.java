// Compile stand-in for a library-internal (media, datatransport, input-content) type that only a library role of app/callbacks/DispatchingCallback.kt names (no app code builds that role); it holds just the members used there.
package app.cct;

public class HttpResponse {
    public final int code;
    public final java.net.URL redirectUrl;
    public final long nextRequestMillis;

    public HttpResponse(int code, java.net.URL redirectUrl, long nextRequestMillis) {
        this.code = code;
        this.redirectUrl = redirectUrl;
        this.nextRequestMillis = nextRequestMillis;
    }
}
