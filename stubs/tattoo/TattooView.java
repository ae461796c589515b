// Compile stub: the sticker view of another version of the tattoo screen. Only ClickDispatcher
// kind 6 names it, and nothing builds that kind.
package tattoo;

import android.content.Context;
import android.view.View;

import app.tattoo.TattooData;

public class TattooView extends View {
    public Object listener;
    public TattooData tattoo = new TattooData();
    public float parentWidth;
    public float parentHeight;

    public TattooView(Context context) {
        super(context);
    }

    public void applyTattoo(TattooData tattooData, boolean restore) {
        this.tattoo = tattooData;
    }

    public void setColor(int color) {
        tattoo.color = color;
    }

    public void setHueProgress(int hueProgress) {
        tattoo.hueProgress = hueProgress;
    }

    public void setBorderTattooVisibility(boolean visible) {
    }
}
