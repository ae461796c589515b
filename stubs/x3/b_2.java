// Stands for com.bumptech.glide.signature.ApplicationVersionSignature (glide): a is its package-name-to-key cache, which is private there (only obtain(Context) is public), so MediaAdapter, which inlines obtain, keeps this one.
package x3;

import java.util.concurrent.ConcurrentHashMap;

public final class b_2 {
    public static final ConcurrentHashMap a = new ConcurrentHashMap();

    private b_2() {
    }
}
