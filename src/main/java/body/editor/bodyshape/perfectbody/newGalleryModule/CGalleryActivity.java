/*
 * Shows a four-column grid of the image files found in the app's external Pictures folder,
 * together with an album drop-down over an overlay and a native ad strip. The chosen image path
 * goes back to the caller through the static CustomApp.selectedImagePath, not through a result
 * Intent. Clicks on the overlay, back, done and crop buttons all go to GalleryActionListener
 * instances that differ only by an integer code. A DispatchingRunnable on a new thread receives
 * the activity and a weak reference to resultCallback. Camera access goes through a permission
 * request with code 1, and the capture uses request code 45. Its result is orientation-corrected
 * before the screen finishes with RESULT_OK.
 */
package body.editor.bodyshape.perfectbody.newGalleryModule;

import app.ui.OptionAdapter;

import gallery.ui.GalleryActionListener;
import gallery.ui.GalleryAdapter;
import gallery.ui.GalleryResultCallback;
import gallery.ui.FileNameFilter;
import gallery.ui.PermissionDialogListener;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import runners.DispatchingRunnable;
import androidx.core.app.ActivityCompat;
import app.ui2.ScreenBackCallback;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdManager;

import body.editor.bodyshape.perfectbody.R;
import body.editor.bodyshape.perfectbody.utils.CustomApp;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import holder.LayoutHolder;

import app.utils.AppUtils;

import app.ui2.AdLoadCallback;
import app.ui2.LocalizedActivity;

public class CGalleryActivity extends LocalizedActivity {

    /**
     * Replaced in onCreate by the "type" extra, which is null when the caller did not supply it;
     * trackScreenEvent picks its analytics event from this value.
     */
    public String galleryType = "";
    public FrameLayout adContainer;
    public AdManager nativeAdLoader;
    public RecyclerView previewList;
    public View overlayView;
    public RecyclerView galleryGrid;
    public RecyclerView albumList;
    public LinearLayout bottomBar;
    public List pendingItems;
    public OptionAdapter imageAdapter;
    /**
     * Assigned this as the first step of onCreate; the directory lookup, the loader thread and the
     * permission dialog all read it, so it must be set before them.
     */
    public CGalleryActivity activity;
    public GalleryAdapter callbackHelper;
    public List items;
    public TextView titleView;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Passed to AppUtils.launchCamera and matched in onActivityResult, where a parameter with the
     * same name shadows it, hence the explicit this.requestCode there.
     */
    public final int requestCode = 45;
    public final int captureTarget = requestCode;
    public final Context context = this;
    /** Set once the camera button was used; a later close then keeps the selected path. */
    public boolean cameraOpened;
    /** Set when a sample or device image was tapped in this visit. */
    public boolean hasSelection;
    /** Strong reference: the album loader holds its callback only weakly. */
    public GalleryResultCallback resultCallback;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before anything below that reads the activity field, or those steps would see
        // null.
        activity = this;
        setContentView(R.layout.activity_cgallery);
        AdManager adManager = new AdManager(CGalleryActivity.this);
        this.nativeAdLoader = adManager;
        this.albumList = (RecyclerView) findViewById(R.id.album_list_recyclerview);
        this.titleView = (TextView) findViewById(R.id.custom_action_bar_text_mine);
        this.previewList = (RecyclerView) findViewById(R.id.custom_action_bar_album_mine);
        this.galleryGrid = (RecyclerView) findViewById(R.id.gallery_recy);
        this.overlayView = findViewById(R.id.overlay);
       this.adContainer = (FrameLayout) findViewById(R.id.bottom_action_bar_mine);

       galleryType = getIntent().getStringExtra("type");

        // Fills adContainer with the gallery native ad layout; the ad lives in the bottom
        // container found just above, so the lookup must come first.
        nativeAdLoader.loadNativeAd(R.layout.native_ad_view_gallery_mine, adContainer, "NATIVE_GALLERY", false, new AdLoadCallback(3));
        // The overlay tap uses code 0 and the back button code 1; the done and crop buttons
        // further down use codes 2 and 3 of the same listener class.
        overlayView.setOnClickListener(new GalleryActionListener(this,0));
        findViewById(R.id.back_bt_mine).setOnClickListener(new GalleryActionListener(this,1));

        // getExternalFilesDir returns null when shared storage is not available, which is why the
        // existence check is guarded by a null test.
        File appDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        ArrayList<String> filePaths = new ArrayList<>();

        if (appDir != null && appDir.exists()) {
            // listFiles returns null when the path is not a readable directory, and
            // FileNameFilter(0) decides which entries are kept; in either case filePaths may end
            // up empty and the grid then shows no items.
            File[] imageFiles = appDir.listFiles(new FileNameFilter(0));
            if (imageFiles != null) {
                for (File file : imageFiles) {
                    filePaths.add(file.getAbsolutePath());
                }
            }
        }

        // The same filePaths list is handed to both the adapter and the LayoutHolder built with
        // code 28.
        imageAdapter = new OptionAdapter(this, filePaths, new LayoutHolder(this,filePaths,28));
        // Four columns, so for example nine images fill two full rows and put one image in a
        // third.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);

        // Set adapter and layout manager
        galleryGrid.setAdapter(imageAdapter);
        galleryGrid.setLayoutManager(layoutManager);


        CGalleryActivity cGalleryActivity = this.activity;
        WeakReference<GalleryResultCallback> reference = new WeakReference<>(resultCallback = new GalleryResultCallback(this));
        // The loader runs on a plain background thread as DispatchingRunnable code 26 and gets
        // only the weak callback reference, so it depends on the resultCallback field to keep the
        // callback alive.
        new Thread(new DispatchingRunnable(26,cGalleryActivity,reference)).start();


        findViewById(R.id.done_bt_mine).setOnClickListener(new GalleryActionListener(this,2));
        findViewById(R.id.crop_bt_mine).setOnClickListener(new GalleryActionListener(this,3));

        ScreenBackCallback callback=new ScreenBackCallback(3,this,true);
        // Registering with this as the LifecycleOwner lets the dispatcher drop the callback when
        // the activity is destroyed; it is created enabled, so it takes part in back handling at
        // once.
        getOnBackPressedDispatcher().addCallback(this,callback);
    }


    /**
     * Logs one Firebase event chosen by galleryType; a type other than the five listed logs
     * nothing.
     */
    public final void trackScreenEvent() {
        final String s = this.galleryType;
        switch (s) {
            case "skin":
                AppUtils.logEvent(FirebaseAnalytics.getInstance(this), "homSkinClo_bakNoActn");
                break;

            case "tattoo":
                AppUtils.logEvent(FirebaseAnalytics.getInstance(this), "homTato_bakNoActn");
                break;

            case "waist":
                AppUtils.logEvent(FirebaseAnalytics.getInstance(this), "homWast_bakNoActn");
                break;

            case "body":
                AppUtils.logEvent(FirebaseAnalytics.getInstance(this), "homBdyEdtr_bakNoActn");
                break;

            case "try":
                AppUtils.logEvent(FirebaseAnalytics.getInstance(this), "homTryImg_bakNoActn");
                break;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // The path is passed through the static CustomApp.selectedImagePath, not
        // through a result Intent. If the corrected file does not exist, the screen stays open.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            final File fixImageOrientation = AppUtils.fixImageOrientation(activity);
            if (fixImageOrientation.exists()) {
                CustomApp.selectedImagePath = fixImageOrientation.getAbsolutePath();
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }
    @Override
    public final void onBackPressed() {
        // Visibility of previewList is the only record of whether the drop-down is open;
        // showAlbumList and hidePanel keep the overlay and arrow in step with it.
        if (previewList.getVisibility() == View.VISIBLE) {
            hidePanel();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int permissionRequestCode, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(permissionRequestCode, strArr, iArr);
        if (permissionRequestCode == 1) {
            // An empty result array, as after an interrupted request,
            // counts as denied.
            if (iArr.length > 0 && iArr[0] == PackageManager.PERMISSION_GRANTED) {
                AppUtils.launchCamera(this, requestCode);
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.CAMERA")) {
                Toast.makeText(activity, R.string.camera_perm, Toast.LENGTH_SHORT).show();
            } else {
                final Dialog dialog = new Dialog(activity);
                // It must be requested before setContentView, or the
                // call throws.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_permission_mine);
                final TextView textView = dialog.findViewById(R.id.dialog_header);
                textView.setText(R.string.permission_denied);
                final TextView textView2 = dialog.findViewById(R.id.dialog_message);
                textView2.setText(R.string.retry_app_use_permission_msg);
                final TextView textView3 = dialog.findViewById(R.id.dialog_done);
                textView3.setText(R.string.settings);
                final TextView textView4 = dialog.findViewById(R.id.dialog_cancel);
                textView4.setText(R.string.cancel_caps);
                // The Settings button uses code 0 and the cancel button code 1; both listeners
                // receive the dialog.
                textView3.setOnClickListener(new PermissionDialogListener(this,dialog,0));
                textView4.setOnClickListener(new PermissionDialogListener(this,dialog,1));
                dialog.show();
                // The size is applied after show().
                // The transparent window background leaves only the layout's own drawing visible.
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Opens the album drop-down with its overlay and turns the arrow; closes it when it is open.
     */
    public final void showAlbumList() {
        if (previewList.getVisibility() == View.VISIBLE) {
            hidePanel();
            return;
        }
        previewList.setVisibility(View.VISIBLE);
        overlayView.setVisibility(View.VISIBLE);
        ((ImageView) findViewById(R.id.rotate_bt_mine)).setRotation(180f);
    }

    /**
     * Forgets the image picked in this visit, so the caller sees no selection.
     */
    public final void cleanUp() {
        CustomApp.selectedImagePath = "";
        hasSelection = false;
    }

    /**
     * Reverses showAlbumList by hiding the drop-down and overlay and setting the arrow back to 0
     * degrees; calling it while already hidden changes nothing visible.
     */
    public final void hidePanel() {
        previewList.setVisibility(View.GONE);
        overlayView.setVisibility(View.GONE);
        ((ImageView) findViewById(R.id.rotate_bt_mine)).setRotation(0f);
    }

}
