// Stand-in for androidx.media3.common.TrackSelectionOverride (media3-common; final there): a track group and the chosen track indices.
package K0;

import java.util.List;

public final class f0_2 {
    public final e0_2 a;
    public final List b;

    public f0_2(e0_2 group, List trackIndices) {
        this.a = group;
        this.b = trackIndices;
    }
}
