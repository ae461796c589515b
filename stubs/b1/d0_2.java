// Compile stand-in for media3's SequenceableLoader.Callback, which the bundled media3 internal b1/z_2 (MediaPeriod.Callback; nothing calls it) extends; it uses no member of it.
package b1;

public interface d0_2 {
}
