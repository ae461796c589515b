/*
 * Removes one support attachment from the activity's list and from the adapter's items, then
 * redraws the list.
 */
package app.support;

import android.net.Uri;

import body.editor.bodyshape.perfectbody.activities.CustomerSupportActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Remove button of a support attachment: drops the attachment at the given position.
 */
public final class ImageListCallback implements Function1<Integer, Unit> {
    public final CustomerSupportActivity activity;

    public ImageListCallback(CustomerSupportActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Integer position) {
        // Unboxing to int makes the next remove use the index overload, not remove(Object).
        int index = position;
        if (index >= 0 && index < activity.attachments.size()) {
            Uri removed = activity.attachments.remove(index);
            // The adapter drops the first item equal to the removed Uri, not the item at this
            // index.
            activity.adapter.items.remove(removed);
            activity.adapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
