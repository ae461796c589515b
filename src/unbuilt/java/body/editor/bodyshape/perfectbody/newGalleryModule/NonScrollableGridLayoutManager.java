/*
 * Overrides two GridLayoutManager members: d0 returns early without calling the superclass while
 * B() is from 1 to 4, and e() is true only when N0() is at least 4 and the superclass also returns
 * true.
 */
package body.editor.bodyshape.perfectbody.newGalleryModule;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.j0_2;
import androidx.recyclerview.widget.o0_2;

public class NonScrollableGridLayoutManager extends GridLayoutManager {
    @Override
    public final void d0(j0_2 recycler, o0_2 state) {
        if (B() > 0 && B() <= 4) {
            return;
        }
        super.d0(recycler, state);
    }
    @Override
    public final boolean e() {
        return N0() >= 4 && super.e();
    }

    protected NonScrollableGridLayoutManager() {
        super(0);
    }
}
