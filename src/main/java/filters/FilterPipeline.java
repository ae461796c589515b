package filters;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Software filter of the skin colour tool; see filter.FilterPipeline.
 */
public class FilterPipeline extends filter.FilterPipeline {
    public final CallbackQueue queue;

    public FilterPipeline(Context context) {
        super(context, new CallbackQueue());
        queue = (CallbackQueue) callbackQueue;
    }

    public Bitmap getBitmap() {
        return getResult();
    }
}
