// Not a Glide type: the minifier merged here ViewBindings.findChildViewById (s, arguments swapped), a scale-gesture callback G and ResourcesCompat.FontCallback's onFontRetrieved F, both no-ops to override.
package com.bumptech.glide;

import android.graphics.Typeface;
import android.view.View;

import androidx.viewbinding.ViewBindings;

public abstract class c_2 {
    public static View s(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }

    public void G(gesture.PinchTracker detector) {
    }

    public void F(Typeface typeface) {
    }
}
