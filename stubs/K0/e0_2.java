// Stand-in for androidx.media3.common.TrackGroup (media3-common; final there): c is the track type.
package K0;

public final class e0_2 {
    public final int c;

    public e0_2(int type) {
        this.c = type;
    }
}
