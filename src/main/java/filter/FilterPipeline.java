package filter;

import android.content.Context;
import android.graphics.Bitmap;

import imaging.MaskSource;

/**
 * Software filter of the colour tools: renders its input image through the active colour filter
 * (see imaging.MaskSource) into a new bitmap, after running the queued set-up work.
 */
public class FilterPipeline {
    public final Context context;
    public final CallbackQueue callbackQueue;
    public Bitmap sourceBitmap;
    public Bitmap inputBitmap;
    public MaskSource maskSource;
    public MaskSource activeFilter;

    public FilterPipeline(Context context) {
        this(context, new CallbackQueue());
    }

    protected FilterPipeline(Context context, CallbackQueue queue) {
        this.context = context;
        this.callbackQueue = queue;
        queue.pipeline = this;
    }

    /** The input image with the filter applied, as a new bitmap. */
    public Bitmap getResult() {
        callbackQueue.runAll();
        Bitmap input = inputBitmap != null ? inputBitmap : sourceBitmap;
        MaskSource filter = activeFilter != null ? activeFilter : maskSource;
        if (filter == null) {
            return input.copy(Bitmap.Config.ARGB_8888, true);
        }
        return filter.apply(input);
    }
}
