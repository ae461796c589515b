// Stand-in for androidx.media3.common.Tracks (media3-common; final there): a() is getGroups().
package K0;

import java.util.List;

public final class m0_2 {
    private final List<l0_2> groups;

    public m0_2(List<l0_2> groups) {
        this.groups = groups;
    }

    public List<l0_2> a() {
        return groups;
    }
}
