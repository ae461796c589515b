// Stands for com.bumptech.glide.load.engine.DiskCacheStrategy (glide): a = NONE, for studio files that change on disk.
package i3;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class o_2 {
    public static final DiskCacheStrategy a = DiskCacheStrategy.NONE;

    private o_2() {
    }
}
