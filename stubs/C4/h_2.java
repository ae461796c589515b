// Stands for com.google.android.material.bottomsheet.BottomSheetDialog (material). The real constructor already does what the caller's inlined copy of it sets (l cancelable, m canceled on touch outside, r sheet callback, p edge-to-edge, no title), so those fields only hold the values.
package C4;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class h_2 extends BottomSheetDialog {
    public boolean l;
    public boolean m;
    public boolean p;
    public f_2 r;

    public h_2(Context context, int theme) {
        super(context, theme);
    }

    /** getDelegate(), seen through its minified requestWindowFeature i. */
    public Delegate d() {
        return new Delegate();
    }

    public final class Delegate {
        public boolean i(int featureId) {
            return getDelegate().requestWindowFeature(featureId);
        }
    }
}
