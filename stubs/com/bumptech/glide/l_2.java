// Stands for com.bumptech.glide.RequestBuilder (glide): C its context, A = load(Uri), y = into(ImageView); the options come from u3.a_2.
package com.bumptech.glide;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ViewTarget;

public final class l_2 extends u3.a_2 {
    public final Context C;

    l_2(RequestBuilder real, RequestManager requestManager) {
        super(real);
        this.C = requestManager.context;
    }

    private RequestBuilder builder() {
        return (RequestBuilder) options;
    }

    public l_2 A(Uri uri) {
        options = builder().load(uri);
        return this;
    }

    public ViewTarget y(ImageView view) {
        return builder().into(view);
    }
}
