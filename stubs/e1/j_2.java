// Stand-in for androidx.media3.common.TrackSelectionParameters (media3-common): A the overrides by track group, and the disabled track types.
package e1;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class j_2 {
    public final Map<K0.e0_2, K0.f0_2> A;
    public final Set<Integer> disabledTrackTypes;

    public j_2(i_2 builder) {
        this.A = Collections.unmodifiableMap(new HashMap<>(builder.overrides));
        this.disabledTrackTypes = Collections.unmodifiableSet(new HashSet<>(builder.disabledTrackTypes));
    }
}
