// Stands for com.bumptech.glide.RequestManager (glide): m/l = load, i = as; hands on to the real one.
package com.bumptech.glide;

import android.graphics.drawable.Drawable;

public final class n_2 {
    public final RequestManager real;

    public n_2(RequestManager real) {
        this.real = real;
    }

    public l_2 m(String path) {
        return new l_2(real.load(path), real);
    }

    public l_2 l(Drawable drawable) {
        return new l_2(real.load(drawable), real);
    }

    public l_2 l(Object model) {
        return new l_2(real.load(model), real);
    }

    public l_2 i(Class resourceClass) {
        return new l_2(real.as(resourceClass), real);
    }
}
