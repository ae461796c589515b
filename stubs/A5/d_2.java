// Compile stand-in for media3's EbmlProcessor, the listener that only the bundled media3 internal app/ebml/EbmlReader (nothing calls it) holds; it uses no member of it.
package A5;

public interface d_2 {
}
