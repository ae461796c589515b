// Stand-in for androidx.media3.exoplayer.ExoPlayerImpl (media3-exoplayer; package-private there): B/O get and set the track selection parameters.
package R0;

public abstract class F_2 extends K0.i_2 {
    public abstract e1.j_2 B();

    public abstract void O(e1.j_2 parameters);
}
