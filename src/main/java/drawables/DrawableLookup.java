package drawables;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class DrawableLookup {
    private DrawableLookup() {
    }

    /** The drawable of id, or null for id 0 (a name that getIdentifier did not find). */
    public static Drawable getDrawable(Context context, int id) {
        return id == 0 ? null : ContextCompat.getDrawable(context, id);
    }
}
