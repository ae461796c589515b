// Stands for com.bumptech.glide.load.engine.DiskCacheStrategy (Glide): the strategy the preview loads with.
package i3;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class ImageLoadOptions {
    public static final DiskCacheStrategy DEFAULT = DiskCacheStrategy.AUTOMATIC;

    private ImageLoadOptions() {
    }
}
