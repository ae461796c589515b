/*
 * Function0 run for a studio item click. invoke starts StudioPreviewActivity for the item at the
 * stored position and returns null in every case. It opens the preview only if pendingItems
 * exists, the position is not equal to its size, items is non-empty, selection mode is off and the
 * item is marked selectable. The preview receives the item's file path under two keys, the file
 * name, and the activity's static subFolderPath. The result comes back to the studio activity
 * under request code 2021.
 */
package app.ui2;

import android.content.Intent;

import body.editor.bodyshape.perfectbody.activities.MyStudioActivity;
import body.editor.bodyshape.perfectbody.activities.StudioPreviewActivity;

import java.util.ArrayList;

import models.MyStudioItem;
import kotlin.jvm.functions.Function0;

/* Opens the preview screen for the clicked studio item unless selection mode is active. */
public final class StudioPreviewLauncher implements Function0 {

    public final StudioAdapter adapter;

    public final int position;

    public StudioPreviewLauncher(StudioAdapter studioAdapter, int position) {
        this.adapter = studioAdapter;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        int position = this.position;
        StudioAdapter studioAdapter = this.adapter;
        MyStudioActivity myStudioActivity = studioAdapter.studioActivity;
        ArrayList arrayList = myStudioActivity.pendingItems;
        if (arrayList != null && position != arrayList.size() && myStudioActivity.items.size() != 0 && !myStudioActivity.selectionMode && ((MyStudioItem) myStudioActivity.pendingItems.get(position)).isSelectable) {
            Intent intent = new Intent(myStudioActivity, StudioPreviewActivity.class);
            intent.putExtra("isFromStudio", true);
            intent.putExtra("imgPath", ((MyStudioItem) myStudioActivity.pendingItems.get(position)).filePath);
            intent.putExtra("imgPathG", ((MyStudioItem) myStudioActivity.pendingItems.get(position)).filePath);
            intent.putExtra("getImgName", ((MyStudioItem) myStudioActivity.pendingItems.get(position)).fileName);
            intent.putExtra("subFolderPath", MyStudioActivity.subFolderPath);
            myStudioActivity.startActivityForResult(intent, 2021);
        }
        return null;
    }
}
