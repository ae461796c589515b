// Stands for com.bumptech.glide.Glide (glide): d = with(Context); a = get(Context), whose g is the RequestManagerRetriever.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

public final class b_2 {
    public final Glide real;
    public final Retriever g;

    private b_2(Glide real) {
        this.real = real;
        this.g = new Retriever(real.getRequestManagerRetriever());
    }

    public static n_2 d(Context context) {
        return new n_2(Glide.with(context));
    }

    public static b_2 a(Context context) {
        return new b_2(Glide.get(context));
    }

    /** Stands for RequestManagerRetriever; c = get(Context). */
    public static final class Retriever {
        public final RequestManagerRetriever real;

        Retriever(RequestManagerRetriever real) {
            this.real = real;
        }

        public n_2 c(Context context) {
            return new n_2(real.get(context));
        }
    }
}
