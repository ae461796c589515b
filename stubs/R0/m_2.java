// Stand-in for androidx.media3.exoplayer.ExoPlaybackException (media3-exoplayer; final there): only a parameter type of a listener callback that media3 never calls.
package R0;

public final class m_2 extends Exception {
}
