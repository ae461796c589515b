/*
 * Runs editor steps by type, mostly as follow-ups posted to the UI thread or to a view. Types 0, 1
 * and 4 hide the scale image, build a TattooEditor on the main bitmap, log an analytics event and
 * hide all panels. Type 0 uses six-pack mode; types 1 and 4 use tattoo mode. Type 2 writes the
 * original bitmap to private storage and then posts type 3. Type 3 shows the main bitmap and,
 * based on fromScreen, applies a skin or waist effect or posts type 4. Any other type finishes the
 * activity.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.editor.brush.TattooEditor;
import app.utils.AppUtils;

import body.editor.bodyshape.perfectbody.activities.EditorActivity;
import body.editor.bodyshape.perfectbody.utils.CustomApp;
import body.editor.bodyshape.perfectbody.utils.ScaleImage;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.FileOutputStream;
import kotlin.jvm.internal.Intrinsics;

public final class EditorRunnable implements Runnable {
    /**
     * Selects the case in run. Any value above 4 closes the activity.
     */
    public final int type;
    public final EditorActivity activity;

    public EditorRunnable(EditorActivity editorActivity, int i) {
        this.type = i;
        this.activity = editorActivity;
    }

    @Override
    public final void run() {
        int i = this.type;
        EditorActivity activity = this.activity;
        switch (i) {
            case 0:
                int i2 = EditorActivity.defaultPosition;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ScaleImage scaleImage = activity.mScaleImage;
                // The view is hidden even when no editor is built below.
                if (scaleImage != null) {
                    scaleImage.setVisibility(View.GONE);
                }
                Bitmap bitmap = activity.mainBitmap;
                // Both the bitmap and the view are needed. If either is null, currentEditor keeps
                // its previous value, but the event is still logged and the panels are still
                // hidden.
                if (bitmap != null && activity.mScaleImage != null) {
                    ScaleImage scaleImage2 = activity.mScaleImage;
                    Intrinsics.checkNotNull(scaleImage2);
                    // Passing true is what sets six-pack mode. The tattoo cases pass false and the
                    // label Tattoos.
                    activity.currentEditor = new TattooEditor(bitmap, activity, scaleImage2, true, "SixPacks");
                }
                Log.e("TAG", "SixPacks ");
                FirebaseAnalytics firebaseAnalytics = CustomApp.analytics;
                if (firebaseAnalytics != null) {
                    AppUtils.logEventWithParam(firebaseAnalytics, "six_packs");
                }
                activity.hideAllPanels();
                return;
            case 1:
                int i3 = EditorActivity.defaultPosition;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ScaleImage scaleImage3 = activity.mScaleImage;
                if (scaleImage3 != null) {
                    scaleImage3.setVisibility(View.GONE);
                }
                Bitmap bitmap2 = activity.mainBitmap;
                if (bitmap2 != null && activity.mScaleImage != null) {
                    ScaleImage scaleImage4 = activity.mScaleImage;
                    Intrinsics.checkNotNull(scaleImage4);
                    activity.currentEditor = new TattooEditor(bitmap2, activity, scaleImage4, false, "Tattoos");
                }
                Log.e("TAG", "Tattoos ");
                FirebaseAnalytics firebaseAnalytics2 = CustomApp.analytics;
                if (firebaseAnalytics2 != null) {
                    AppUtils.logEventWithParam(firebaseAnalytics2, "tattoos");
                }
                activity.hideAllPanels();
                return;
            // The file goes into the app's private files directory. Any exception from opening or
            // writing it is caught, so type 3 still follows.
            case 2:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // An existing file is replaced.
                try (FileOutputStream openFileOutput = activity.openFileOutput("original.png", Context.MODE_PRIVATE)) {
                    Bitmap bitmap3 = activity.originalBitmap;
                    if (bitmap3 != null) {
                        // PNG is lossless and ignores the quality value. A null original leaves the
                        // file empty.
                        bitmap3.compress(Bitmap.CompressFormat.PNG, 100, openFileOutput);
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
                // Type 3 touches views, so it is posted to the UI thread. It runs whether or not
                // the write succeeded.
                activity.runOnUiThread(new EditorRunnable(activity, 3));
                return;
            case 3:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The field is assigned to an AppCompatImageView variable, so ScaleImage is one,
                // and setImageBitmap is its image-view method.
                AppCompatImageView appCompatImageView = activity.mScaleImage;
                if (appCompatImageView != null) {
                    appCompatImageView.setImageBitmap(activity.mainBitmap);
                }
                // Without a bitmap only the image is set, and isBusy keeps its current
                // value.
                if (activity.mainBitmap != null) {
                    // fromScreen picks the follow-up: skin selects index 5, waist selects index 3,
                    // and tattoo opens the tattoo tool. Any other value leaves isBusy
                    // unchanged.
                    if (Intrinsics.areEqual(activity.fromScreen, "fromSkin")) {
                        Log.d("MainActivityTAG", "onCreate: fromSkin");
                        activity.selectedIndex = 5;
                        Log.d("MainActivityTAG", "onCreate:   watched  fromSkin");
                        activity.applySkinColor();
                        activity.isBusy = false;
                        return;
                    }
                    if (Intrinsics.areEqual(activity.fromScreen, "fromTattoo")) {
                        // isApplying is set to true here and is not cleared anywhere in this
                        // class.
                        activity.isApplying = true;
                        ScaleImage scaleImage5 = activity.mScaleImage;
                        if (scaleImage5 != null) {
                            // The scale is reset first. Type 4 is posted to the view's queue, so
                            // it runs after this method returns.
                            scaleImage5.resetScale();
                        }
                        ScaleImage scaleImage6 = activity.mScaleImage;
                        if (scaleImage6 != null) {
                            // If the view is null, type 4 is never scheduled, yet isBusy is still
                            // cleared below.
                            scaleImage6.post(new EditorRunnable(activity, 4));
                        }
                        activity.isBusy = false;
                        return;
                    }
                    if (Intrinsics.areEqual(activity.fromScreen, "fromWaist")) {
                        activity.selectedIndex = 3;
                        activity.applyWaistEffect();
                        activity.isBusy = false;
                        return;
                    }
                    return;
                }
                return;
            // Same steps as type 1. It is reached through the fromTattoo path of type 3.
            case 4:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ScaleImage scaleImage7 = activity.mScaleImage;
                if (scaleImage7 != null) {
                    scaleImage7.setVisibility(View.GONE);
                }
                Bitmap bitmap4 = activity.mainBitmap;
                if (bitmap4 != null && activity.mScaleImage != null) {
                    ScaleImage scaleImage8 = activity.mScaleImage;
                    Intrinsics.checkNotNull(scaleImage8);
                    activity.currentEditor = new TattooEditor(bitmap4, activity, scaleImage8, false, "Tattoos");
                }
                Log.e("TAG", "Tattoos ");
                FirebaseAnalytics firebaseAnalytics3 = CustomApp.analytics;
                if (firebaseAnalytics3 != null) {
                    AppUtils.logEventWithParam(firebaseAnalytics3, "tattoos");
                }
                activity.hideAllPanels();
                return;
            // Covers every type above 4, including any unexpected value.
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
        }
    }
}
