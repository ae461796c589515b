// Compile stand-in for media3's MediaPeriod, which only the bundled media3 internal b1/z_2 (nothing calls it) takes; it uses no member of it.
package b1;

public interface A_2 {
}
