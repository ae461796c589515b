package app.adapters;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callback of the media grid (kind 3): shows a loaded video frame in the holder's image view,
 * while the holder still shows the item it was loaded for.
 */
public final class VideoFrameCallback implements Function1 {
    public final int kind;
    public final MediaAdapter adapter;
    public final MediaItemViewHolder holder;

    public VideoFrameCallback(int kind, MediaAdapter adapter, MediaItemViewHolder holder) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object bitmap) {
        // The holder has since been bound to another item.
        if (this.holder.frameCallback != this) {
            return Unit.INSTANCE;
        }
        this.holder.imageView.setImageBitmap((Bitmap) bitmap);
        return Unit.INSTANCE;
    }
}
