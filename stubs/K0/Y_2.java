// Stand-in for androidx.media3.common.Player (media3-common), as the player type of the bundled track-selection dialog code.
package K0;

public interface Y_2 {
}
