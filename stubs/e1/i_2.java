// Stand-in for androidx.media3.common.TrackSelectionParameters.Builder (media3-common): e = setOverrideForType, g(type) = setTrackTypeDisabled(type, false).
package e1;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Copies only overrides and disabled track types, unlike media3's builder, which copies every
 * parameter.
 */
public class i_2 {
    final Map<K0.e0_2, K0.f0_2> overrides;
    final Set<Integer> disabledTrackTypes;

    public i_2(j_2 parameters) {
        this.overrides = new HashMap<>(parameters.A);
        this.disabledTrackTypes = new HashSet<>(parameters.disabledTrackTypes);
    }

    public i_2 e(K0.f0_2 override) {
        overrides.keySet().removeIf(group -> group.c == override.a.c);
        overrides.put(override.a, override);
        return this;
    }

    public i_2 g(int trackType) {
        disabledTrackTypes.remove(trackType);
        return this;
    }
}
