// Stands for androidx.media3.common.Player.Listener (media3-common); the minified callbacks are extra methods of its implementers.
package K0;

public interface W_2 extends androidx.media3.common.Player.Listener {
}
