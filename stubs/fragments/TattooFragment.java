// Compile stub: the tattoo fragment of another version of the tattoo screen. Only ClickDispatcher
// kind 6 names it, and nothing builds that kind.
package fragments;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class TattooFragment {
    public Context fragmentContext;
    public View rlMain;
    public FrameLayout flSticker;

    public void p() {
    }
}
