/*
 * Handles the gallery screen's buttons by type. Type 0 returns the adapter's selected media to the
 * caller with RESULT_OK, as a string list under "selectedMedia". If nothing is selected, it shows
 * a toast instead and the screen stays open. Any other type closes the screen without setting a
 * result.
 */
package app.ui2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.adapters.MediaAdapter;
import app.models.MediaItem;

import body.editor.bodyshape.perfectbody.activities.CustomerSupportGalleryActivity;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class GalleryClickListener implements View.OnClickListener {
    /**
     * 0 returns the selection. Any other value only finishes the activity.
     */
    public final int type;
    public final CustomerSupportGalleryActivity activity;

    public GalleryClickListener(CustomerSupportGalleryActivity customerSupportGalleryActivity, int i) {
        this.type = i;
        this.activity = customerSupportGalleryActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        CustomerSupportGalleryActivity customerSupportGalleryActivity = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(customerSupportGalleryActivity, "this$0");
                MediaAdapter mediaAdapter = customerSupportGalleryActivity.adapter;
                ArrayList<MediaItem> selectedMedia = mediaAdapter != null ? mediaAdapter.selectedMedia : null;
                // A null adapter counts the same as an empty selection.
                if (selectedMedia == null || selectedMedia.isEmpty()) {
                    Toast.makeText(customerSupportGalleryActivity, "Please select files first", Toast.LENGTH_SHORT).show();
                    return;
                }
                ArrayList arrayList = new ArrayList();
                for (MediaItem mediaItem : selectedMedia) {
                    // Each item becomes one entry, joined with commas in the order id, path, name,
                    // type. Values are joined as they are, with no escaping, so a reader splitting
                    // on commas gets extra parts if a path or name contains one.
                    arrayList.add(mediaItem.id + "," + mediaItem.path + "," + mediaItem.name + "," + mediaItem.type);
                }
                Intent intent = new Intent();
                intent.putStringArrayListExtra("selectedMedia", arrayList);
                // The result has to be set before finish() for the caller to
                // receive it.
                customerSupportGalleryActivity.setResult(Activity.RESULT_OK, intent);
                customerSupportGalleryActivity.finish();
                return;
            default:
                Intrinsics.checkNotNullParameter(customerSupportGalleryActivity, "this$0");
                // No setResult here, so the caller gets the activity's default result,
                // RESULT_CANCELED, unless one was set earlier.
                customerSupportGalleryActivity.finish();
                return;
        }
    }
}
