// Stands for com.bumptech.glide.request.BaseRequestOptions (glide): d = diskCacheStrategy, o = skipMemoryCache(true), p = theme, n = signature, s = transform; hands on to the real options.
package u3;

import android.content.res.Resources;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

public abstract class a_2 {
    protected BaseRequestOptions options;

    protected a_2(BaseRequestOptions options) {
        this.options = options;
    }

    public a_2 d(DiskCacheStrategy strategy) {
        options = options.diskCacheStrategy(strategy);
        return this;
    }

    public a_2 o() {
        options = options.skipMemoryCache(true);
        return this;
    }

    public a_2 p(Resources.Theme theme) {
        options = options.theme(theme);
        return this;
    }

    public a_2 n(Key signature) {
        options = options.signature(signature);
        return this;
    }

    public a_2 s(Transformation transformation) {
        options = options.transform(transformation);
        return this;
    }
}
