/*
 * Zero-argument action bound to an EditorActivity, with $case choosing the behaviour. It can
 * create an AdManager, open StudioPreviewActivity with the edited or the untouched image, call one
 * apply method, or call the apply method that matches selectedIndex. Case 0 returns the new
 * AdManager; every other case returns Unit. Both preview cases launch with request code 326 and
 * the same extra keys. They differ in isChanged and in whether mSavedImageUri points to a freshly
 * written temp file or to the source path.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;

import ads.AdManager;

import body.editor.bodyshape.perfectbody.activities.EditorActivity;
import body.editor.bodyshape.perfectbody.activities.StudioPreviewActivity;

import util.AnimationMath;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class EditorActionTask extends Lambda implements Function0 {
    /**
     * Values 0 to 8 map to fixed actions. Any other value dispatches on the activity's
     * selectedIndex.
     */
    public final int $case;
    public final EditorActivity activity;

    public EditorActionTask(EditorActivity editorActivity, int i) {
        super(0);
        this.$case = i;
        this.activity = editorActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$case) {
            case 0:
                return new AdManager(this.activity);
            case 1:
                EditorActivity editorActivity = this.activity;
                Intent intent = new Intent(editorActivity, StudioPreviewActivity.class);
                Bitmap backupBitmap = editorActivity.resultBitmap;
                Context context = editorActivity.mainactivity;
                // On Android 11 (API 30) and later the folder sits under the app's external files
                // directory. Earlier versions place it under the shared external storage root.
                File file = new File(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? String.valueOf(context != null ? context.getExternalFilesDir(null) : null) + "/bodyshape/" : AnimationMath.joinPath(Environment.getExternalStorageDirectory().toString(), "/bodyshape/"));
                if (!file.exists()) {
                    // If the folder cannot be created, the FileOutputStream below throws, and the
                    // catch returns Unit without launching the preview.
                    file.mkdirs();
                }
                // The same base-path rule applies here, now naming temp.jpg, so every call
                // overwrites one fixed file.
                context = editorActivity.mainactivity;
                File file2 = new File(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? String.valueOf(context != null ? context.getExternalFilesDir(null) : null) + "/bodyshape/temp.jpg" : AnimationMath.joinPath(Environment.getExternalStorageDirectory().toString(), "/bodyshape/temp.jpg"));
                // try-with-resources closes the stream even when compress throws. With a null
                // resultBitmap, an empty temp.jpg is left and the preview still opens.
                try (FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
                    if (backupBitmap != null) {
                        // 100 is the highest JPEG quality, so the temp copy is compressed as
                        // little as the format allows.
                        backupBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    }
                } catch (Exception e) {
                    // On any write failure the stack trace is printed and no activity is started.
                    e.printStackTrace();
                    return Unit.INSTANCE;
                }
                String absolutePath = file2.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
                Intent putExtra = intent.putExtra("mSavedImageUri", absolutePath).putExtra("isChanged", true);
                Bitmap bitmap = editorActivity.mainBitmap;
                // With no mainBitmap the width and height extras are null, so the receiver has
                // to accept missing sizes.
                Intent putExtra2 = putExtra.putExtra("width", bitmap != null ? Integer.valueOf(bitmap.getWidth()) : null);
                Bitmap bitmap2 = editorActivity.mainBitmap;
                Intent putExtra3 = putExtra2.putExtra("height", bitmap2 != null ? Integer.valueOf(bitmap2.getHeight()) : null).putExtra("to_compare", editorActivity.mPath).putExtra("type", editorActivity.typeExtra);
                Intrinsics.checkNotNullExpressionValue(putExtra3, "Intent(this, StudioPrevi…tExtra(\"type\", clickType)");
                // Case 8 uses the same request code 326, so the two launches differ only in their
                // extras.
                editorActivity.startActivityForResult(putExtra3, 326);
                return Unit.INSTANCE;
            case 2:
                // Cases 2 to 7 each forward to exactly one apply method on the activity.
                this.activity.startApplying();
                return Unit.INSTANCE;
            case 3:
                this.activity.applyRefine();
                return Unit.INSTANCE;
            case 4:
                this.activity.applyEnhance();
                return Unit.INSTANCE;
            case 5:
                this.activity.applyWaistEffect();
                return Unit.INSTANCE;
            case 6:
                this.activity.applyHipsEffect();
                return Unit.INSTANCE;
            case 7:
                this.activity.applySkinColor();
                return Unit.INSTANCE;
            case 8:
                EditorActivity editorActivity2 = this.activity;
                // Unedited preview: no file is written, and the source mPath is sent as both
                // "mSavedImageUri" and "to_compare".
                Intent putExtra4 = new Intent(editorActivity2, StudioPreviewActivity.class).putExtra("isChanged", false).putExtra("mSavedImageUri", editorActivity2.mPath);
                Bitmap bitmap3 = editorActivity2.mainBitmap;
                Intent putExtra5 = putExtra4.putExtra("width", bitmap3 != null ? Integer.valueOf(bitmap3.getWidth()) : null);
                Bitmap bitmap4 = editorActivity2.mainBitmap;
                Intent putExtra6 = putExtra5.putExtra("height", bitmap4 != null ? Integer.valueOf(bitmap4.getHeight()) : null).putExtra("to_compare", editorActivity2.mPath).putExtra("type", editorActivity2.typeExtra);
                Intrinsics.checkNotNullExpressionValue(putExtra6, "Intent(\n                …tExtra(\"type\", clickType)");
                editorActivity2.startActivityForResult(putExtra6, 326);
                return Unit.INSTANCE;
            default:
                // selectedIndex maps as follows: 0 refine, 1 enhance, 3 waist, 4 hips, 5 skin
                // color, 8 startApplying. Indexes 2, 6, 7 and any other value run nothing. For
                // example, selectedIndex 4 calls applyHipsEffect.
                int i = this.activity.selectedIndex;
                if (i == 0) {
                    this.activity.applyRefine();
                } else if (i == 1) {
                    this.activity.applyEnhance();
                } else if (i == 3) {
                    this.activity.applyWaistEffect();
                } else if (i == 4) {
                    this.activity.applyHipsEffect();
                } else if (i == 5) {
                    this.activity.applySkinColor();
                } else if (i == 8) {
                    this.activity.startApplying();
                }
                // The index is reset to -1 whatever ran, so a repeat call does nothing until a new
                // index is set.
                this.activity.selectedIndex = -1;
                return Unit.INSTANCE;
        }
    }
}
