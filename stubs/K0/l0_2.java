// Stand-in for androidx.media3.common.Tracks.Group (media3-common; final there): b the track group, e which tracks are selected.
package K0;

public final class l0_2 {
    public final e0_2 b;
    public final boolean[] e;

    public l0_2(e0_2 group, boolean[] selected) {
        this.b = group;
        this.e = selected;
    }
}
