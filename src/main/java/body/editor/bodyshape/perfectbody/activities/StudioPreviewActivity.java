/*
 * Shows a finished image and lets the user hold a label to see a comparison image, share the image
 * through a FileProvider URI, and save it to the gallery. onCreate must run first: it binds the
 * views, sets the activity and intent fields, and reads the intent extras. Those extras choose
 * between studio mode (image loaded from imgPathG, info action shown) and result mode (image
 * decoded from mSavedImageUri, save and compare controls shown). Saving passes a rating gate and
 * then a storage permission check. Permission request code 2 and settings request code 8 lead back
 * into onRequestPermissionsResult and onActivityResult, and each path ends by starting
 * MyStudioAsyncTask with "saveInGallery". copyFileAndScan and copyToMediaStore copy a file into
 * shared storage so the gallery can see it.
 */
package body.editor.bodyshape.perfectbody.activities;

import viewbinding.ActivityStudioPreviewBinding;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.viewbinding.ViewBindings;

import ads.AdManager;
import ads.RatingFlowCallback;
import ads.RemoteConfigStore;

import body.editor.bodyshape.perfectbody.R;
import body.editor.bodyshape.perfectbody.utils.AppOpenManager;
import body.editor.bodyshape.perfectbody.utils.CustomApp;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.utils.AppUtils;

import app.ui2.DialogActionListener;
import app.ui2.LocalizedActivity;
import app.ui2.MyStudioAsyncTask;
import app.ui2.RatingDialog;

/**
 * Implements View.OnClickListener itself, so one onClick switch handles back, share, info and save
 * taps by view id.
 */
public class StudioPreviewActivity extends LocalizedActivity implements View.OnClickListener {
    public static final int DEFAULT_STATE = 0;
    /** This activity, as the delete action reads it. */
    public final Context context = this;
    /**
     * Minimum gap in milliseconds between accepted share or info taps; both cases compare against
     * the same lastClickTime.
     */
    public final Long clickInterval = 1000L;
    /**
     * Time of the last accepted share or info tap; starting at 0 lets the first tap pass, since
     * the current time minus 0 is far above 1000.
     */
    public Long lastClickTime = 0L;
    public FrameLayout adContainer;
    /**
     * Set to this in onCreate; copyFileAndScan, the share action and the permission callbacks read
     * it, so they rely on onCreate having run.
     */
    public StudioPreviewActivity activity;
    /**
     * Read from the mSavedImageUri extra and used as a plain file path: onCreate decodes it with
     * BitmapFactory and share wraps it in a File.
     */
    public String savedImageUri;
    /**
     * True whenever the intent carries an isFromStudio extra, whatever its value; it picks the
     * mode in onCreate and which path the share action uses.
     */
    public boolean fromStudio;
    public ImageView previewImage;
    public AppCompatImageView compareImage;
    /**
     * From the to_compare extra; only its emptiness is checked before the compare bitmap is
     * loaded.
     */
    public String comparePath;
    public AppCompatImageView backButton;
    public AppCompatTextView compareLabel, shareText, infoText, saveText;
    public ActivityStudioPreviewBinding binding;
    public Intent intent;
    public String imagePath;
    public AdManager adHelper;
    public Bitmap savedBitmap;
    /**
     * Overwritten in onCreate with the type extra, so it becomes null when the intent lacks that
     * extra.
     */
    public String sourceType = "";


    /**
     * Copies inputPath to outputPath + inputFile, then makes the copy visible to the gallery. No
     * separator is added between outputPath and inputFile, so outputPath must end with one:
     * "/sdcard/Pictures/" with "a.jpg" gives "/sdcard/Pictures/a.jpg". Any exception, such as a
     * missing source file, is only logged.
     */
    public final void copyFileAndScan(String inputPath, String inputFile, String outputPath) {
        InputStream in;
        OutputStream out;
        try {

            //create output directory if it doesn't exist
            File dir = new File(outputPath);
            if (!dir.exists()) {
                // Creates every missing parent folder so the FileOutputStream below can open its
                // file.
                dir.mkdirs();
            }


            in = new FileInputStream(inputPath);
            out = new FileOutputStream(outputPath + inputFile);

            byte[] buffer = new byte[1024];
            int read;
            // read returns the number of bytes filled, up to 1024, and -1 at end of file; writing
            // only that many bytes keeps a short last chunk from adding stale buffer data.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            in = null;

            // write the output file
            out.flush();
            out.close();
            out = null;

            Log.e("Scannerfile", "outputPath: " + outputPath);
            // Tell the media scanner about the new file so that it is
            // immediately available to the user.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                File file = new File(outputPath + inputFile);
                String fileName = file.getName();
                copyToMediaStore(activity, (outputPath + inputFile), fileName);
            } else {
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.parse("file://" + outputPath + inputFile));
                sendBroadcast(intent);
            }
            Log.e("saveImage", "sendBroadcast: " + Uri.parse("file://" + outputPath + inputFile));
        } catch (Exception fnfe1) {
            Log.e("tag", "fnfe1: " + fnfe1.getMessage());
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // bind the layout's views; a missing one is reported by its resource name
        View root = getLayoutInflater().inflate(R.layout.activity_studio_preview, null, false);
        // The labeled block below looks up each view in turn. A null result breaks out early,
        // leaving viewBinding null and missingId holding the id of the first view not found.
        ActivityStudioPreviewBinding viewBinding = null;
        int missingId;
        bind:
        {
            missingId = R.id.back_button;
            AppCompatImageView backView = (AppCompatImageView) ViewBindings.findChildViewById(root, missingId);
            if (backView == null) break bind;
            missingId = R.id.compare_label;
            AppCompatTextView compareLabelView = (AppCompatTextView) ViewBindings.findChildViewById(root, missingId);
            if (compareLabelView == null) break bind;
            missingId = R.id.iv_compare_image;
            AppCompatImageView compareImageView = (AppCompatImageView) ViewBindings.findChildViewById(root, missingId);
            if (compareImageView == null) break bind;
            missingId = R.id.info_text;
            AppCompatTextView infoView = (AppCompatTextView) ViewBindings.findChildViewById(root, missingId);
            if (infoView == null) break bind;
            missingId = R.id.img_result;
            ImageView resultView = (ImageView) ViewBindings.findChildViewById(root, missingId);
            if (resultView == null) break bind;
            missingId = R.id.save_text;
            AppCompatTextView saveView = (AppCompatTextView) ViewBindings.findChildViewById(root, missingId);
            if (saveView == null) break bind;
            missingId = R.id.share_text;
            AppCompatTextView shareView = (AppCompatTextView) ViewBindings.findChildViewById(root, missingId);
            if (shareView == null) break bind;
            missingId = R.id.studio_preview_ad_container;
            FrameLayout adContainerView = (FrameLayout) ViewBindings.findChildViewById(root, missingId);
            if (adContainerView == null) break bind;
            missingId = R.id.frame_banner;
            FrameLayout bannerView = (FrameLayout) ViewBindings.findChildViewById(root, missingId);
            if (bannerView == null) break bind;
            missingId = R.id.toolbar;
            Toolbar toolbarView = (Toolbar) ViewBindings.findChildViewById(root, missingId);
            if (toolbarView == null) break bind;
            missingId = R.id.toolbar_title;
            TextView titleView = (TextView) ViewBindings.findChildViewById(root, missingId);
            if (titleView == null) break bind;
            viewBinding = new ActivityStudioPreviewBinding((ConstraintLayout) root, backView, compareLabelView,
                    compareImageView, infoView, resultView, saveView, shareView, adContainerView, bannerView,
                    toolbarView, titleView);
        }
        // viewBinding is null here only after a break, so missingId names the missing view in the
        // thrown message.
        if (viewBinding == null) {
            String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        binding = viewBinding;
        setContentView(binding.getRoot());
        adHelper = new AdManager(this);
        adHelper.loadInterstitialAd("INTERSTITIAL_STUDIO_PREVIEW_ACTIVITY");

        // onClick, the permission callbacks and copyFileAndScan all read these two fields.
        activity = this;
        intent = getIntent();
        // The content view is the binding's root, so these lookups return the same views the
        // binding holds.
        previewImage = findViewById(R.id.img_result);
        compareImage = findViewById(R.id.iv_compare_image);
        backButton = findViewById(R.id.back_button);
        compareLabel = findViewById(R.id.compare_label);
        shareText = findViewById(R.id.share_text);
        infoText = findViewById(R.id.info_text);
        saveText = findViewById(R.id.save_text);
        adContainer = findViewById(R.id.studio_preview_ad_container);

        backButton.setOnClickListener(this);
        shareText.setOnClickListener(this);
        infoText.setOnClickListener(this);
        saveText.setOnClickListener(this);

        // Each extra is read only if present, so a missing one leaves its field at the default of
        // false or null.
        if (intent != null) {
            if (intent.hasExtra("isFromStudio"))
                fromStudio = true;
            if (intent.hasExtra("imgPathG"))
                imagePath = intent.getStringExtra("imgPathG");
            if (intent.hasExtra("to_compare")) {
                comparePath = intent.getStringExtra("to_compare");
                Log.e("to_compare", "to_compare: " + comparePath);
            }
            if (intent.hasExtra("mSavedImageUri")) {
                savedImageUri = intent.getStringExtra("mSavedImageUri");
                Log.e("to_compare", "mSavedImageUri: " + savedImageUri);
            }
            sourceType = intent.getStringExtra("type");
        }

        // Studio mode hides save and compare, shows the info action and loads imagePath with
        // Glide. Otherwise the save and compare controls show and the image is decoded from
        // savedImageUri.
        if (fromStudio) {
            saveText.setVisibility(View.GONE);
            compareLabel.setVisibility(View.GONE);
            infoText.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(activity).load(imagePath).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(previewImage);
        } else {
            saveText.setVisibility(View.VISIBLE);
            compareLabel.setVisibility(View.VISIBLE);
            infoText.setVisibility(View.GONE);

            // Hidden until the compare label is pressed; the touch listener below controls it.
            compareImage.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(comparePath)) {
                Log.e("to_compare", "to_compare uri: " + Uri.parse(comparePath));
                // When a compare path is given, the bitmap shown is the fixed file test.jpg in the
                // app cache folder; comparePath itself is only logged.
                Uri uri = Uri.fromFile(new File(getCacheDir(), "test.jpg"));
                compareImage.setImageBitmap(BitmapFactory.decodeFile(uri.getPath()));
            }

            if (!TextUtils.isEmpty(savedImageUri)) {
                File imgFile = new File(savedImageUri);
                // A missing file leaves previewImage empty and savedBitmap null instead of
                // failing.
                if (imgFile.exists()) {
                    savedBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                    previewImage.setImageBitmap(savedBitmap);
                }
            }
        }
        // Shows the compare image only while a finger is down on the label: ACTION_DOWN shows it,
        // and ACTION_UP or ACTION_CANCEL hides it. Returning true consumes the whole gesture, so
        // the label receives every event up to the release.
        compareLabel.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        compareImage.setVisibility(View.VISIBLE);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        compareImage.setVisibility(View.GONE);
                        break;
                }
                return true;
            }
        });
        // Loads a small native ad into the binding's ad container; the callback returns null and
        // does nothing with its argument.
        adHelper.loadNativeAd(R.layout.custom_small_native_ad_layout, binding.studioPreviewAdContainer, "NATIVE_COMPARE_PREVIEW", false, (b) -> {
            return null;
        });

        // A TextView scrolls a marquee only while selected or focused, so each label is selected
        // to let long text scroll instead of being cut off.
        saveText.setSelected(true);
        saveText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        infoText.setSelected(true);
        infoText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        shareText.setSelected(true);
        shareText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        compareLabel.setSelected(true);
        compareLabel.setEllipsize(TextUtils.TruncateAt.MARQUEE);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 2: {
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        new MyStudioAsyncTask(this).execute("saveInGallery");

                    } else {
                        // shouldShowRequestPermissionRationale is true after a plain denial and
                        // false once the user chose not to be asked again; that choice picks
                        // between the dialog and the Snackbar.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                            // now, user has denied permission (but not permanently!)
                            new AlertDialog.Builder(this).setMessage(R.string.dialog_message_permission).setPositiveButton("Allow", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Asks again with the same code 2, so the answer comes back
                                    // into this method.
                                    ActivityCompat.requestPermissions(StudioPreviewActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                                }
                            }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                        } else {
                            try {
                                View view = findViewById(android.R.id.content);
                                // A duration of 0 is Snackbar.LENGTH_LONG.
                                Snackbar sb = Snackbar.make(view, view.getResources().getText(R.string.enable_permissions_manually), 0);
                                sb.setAction(getString(R.string.settings), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        intent.setData(Uri.parse("package:" + activity.getPackageName()));
                                        // Request code 8 sends the return from settings into
                                        // onActivityResult, which checks the permission again.
                                        startActivityForResult(intent, 8);
                                    }
                                });
                                sb.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    new MyStudioAsyncTask(this).execute("saveInGallery");
                }
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 8: {
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED || Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Toast.makeText(activity, getString(R.string.saving_collage), Toast.LENGTH_SHORT).show();
                    new MyStudioAsyncTask(this).execute("saveInGallery");
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Dispatches by view id. Share and info use one shared debounce: with lastClickTime at 10,000
     * ms, a tap at 10,600 ms gives a gap of 600, below 1000, and is dropped. A tap at 11,000 ms
     * passes and becomes the new lastClickTime.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button: {
                // Calls the superclass directly, with the same effect as the overridden
                // onBackPressed, which only delegates.
                super.onBackPressed();

                break;
            }

            case R.id.share_text: {
                long currentClickTime = System.currentTimeMillis();
                // if time between two clicks is at least the limit
                if (currentClickTime - lastClickTime >= clickInterval) {
                    lastClickTime = currentClickTime;

                    if (activity != null) {
                        Uri imageInternalUri = null;
                        // When the needed path is null, the extra is read again and the case
                        // breaks without sharing, so a later tap at least 1000 ms afterwards can
                        // share.
                        if (fromStudio) {
                            if (imagePath == null) {
                                if (intent.hasExtra("imgPathG"))
                                    imagePath = intent.getStringExtra("imgPathG");
                                break;
                            }
                            // The authority is the package name plus ".provider", which must match
                            // a FileProvider declared for the app. The file must sit under a path
                            // that provider exposes, or getUriForFile throws.
                            imageInternalUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(imagePath));
                        } else {
                            if (savedImageUri != null) {
                                imageInternalUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(savedImageUri));
                            } else {
                                if (intent.hasExtra("mSavedImageUri"))
                                    savedImageUri = intent.getStringExtra("mSavedImageUri");
                                break;
                            }
                        }
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, imageInternalUri);
                        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the content
                        // URI. setFlags replaces all flags, so the task flags are added after it
                        // with addFlags.
                        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        shareIntent.setType("image/*");
                        activity.startActivity(Intent.createChooser(shareIntent, "Share files"));
                    }
                }
                break;
            }

            case R.id.info_text: {
                try {
                    long currentClickTime = System.currentTimeMillis();
                    // if time between two clicks is at least the limit
                    if (currentClickTime - lastClickTime >= clickInterval) {
                        lastClickTime = currentClickTime;
                        // Shows a custom yes/no dialog that back and outside taps cannot cancel.
                        // tvNo dismisses it; tvYes hands code 2, this activity and the dialog to
                        // ClickDispatcher.
                        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                        View dialogLayout = getLayoutInflater().inflate(R.layout.yes_n0_dialog, null);
                        builder.setView(dialogLayout);
                        final TextView tvYes = dialogLayout.findViewById(R.id.tv_yes);
                        final TextView tvNo = dialogLayout.findViewById(R.id.tv_no);

                        final androidx.appcompat.app.AlertDialog alert = builder.create();
                        alert.setCancelable(false);
                        alert.show();

                        // Sizing needs the window after show(). The width becomes 80% of the
                        // visible display frame, so a frame 1080 pixels wide gives 864 pixels, and
                        // the height wraps the content. The window background is cleared so only
                        // the layout's own drawing shows.
                        Rect displayRectangle = new Rect();
                        Window window = alert.getWindow();
                        if (window != null) {
                            WindowManager.LayoutParams layoutParams = window.getAttributes();
                            window.setBackgroundDrawable(null);
                            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
                            layoutParams.width = (int) (displayRectangle.width() * 0.8f);
                            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                            window.setAttributes(layoutParams);

                        }

                        tvYes.setOnClickListener(new app.ui2.ClickDispatcher(2, this, alert));
                        tvNo.setOnClickListener(view -> alert.dismiss());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            }

            case R.id.save_text: {
                // Before saving, the rating gate runs. Unless RATED is true, a tap at least 12
                // hours (43,200,000 ms) after the stored RATING_TIME records the current time,
                // shows RatingDialog and returns without saving. For example, with RATING_TIME 13
                // hours ago the dialog shows and the next tap saves; with RATING_TIME 5 hours ago
                // the save goes ahead at once. A stored 0 means the first tap shows the dialog
                // while RATED is false.
                RemoteConfigStore.getInstance();
                if (!getSharedPreferences("remote_config_preferences", MODE_PRIVATE).getBoolean("RATED", false)) {
                    RemoteConfigStore.getInstance();
                    long lastRatingTimeInMillis = getSharedPreferences("remote_config_preferences", MODE_PRIVATE).getLong("RATING_TIME", 0L);
                    if (System.currentTimeMillis() - lastRatingTimeInMillis >= 12 * 60 * 60 * 1000L) {
                        RemoteConfigStore.getInstance();
                        getApplicationContext().getSharedPreferences("remote_config_preferences", MODE_PRIVATE).edit()
                                .putLong("RATING_TIME", System.currentTimeMillis()).apply();
                        // RATING_TIME is already written, so a finishing activity skips the dialog
                        // but still uses up this 12-hour window.
                        if (!isFinishing() && !isDestroyed()) {
                            new RatingDialog(StudioPreviewActivity.this, new RatingFlowCallback(StudioPreviewActivity.this)).show();
                        }
                        return;
                    }
                }
                // The event is logged only when the app's analytics instance exists.
                FirebaseAnalytics mFirebaseAnalytics1 = CustomApp.analytics;
                if (mFirebaseAnalytics1 != null)
                    AppUtils.logEventWithParam(mFirebaseAnalytics1, "saved_pictures");
                try {
                    // Below Android 13, a missing storage permission triggers request code 2 and
                    // stops here, and onRequestPermissionsResult continues the save. From Android
                    // 13 on, the save starts even without the permission.
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                            Log.d("storage", "Not Granted");
                            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                            return;
                        }
                    }
                    new MyStudioAsyncTask(this).execute("saveInGallery");
                } catch (Exception e) {
                    Log.e("adException", e.getMessage());
                }
            }
        }
    }

    /**
     * Inserts a new image row into the shared external images collection with the given display
     * name, JPEG type and description, placed in Pictures/Body Shape on Android 10 (API Q) and
     * later. It then copies the source file's bytes into that row through a write file descriptor.
     * A null insert ends the method with nothing written.
     */
    public static void copyToMediaStore(StudioPreviewActivity activity, String sourceFilePath, String destinationFileName) {
        ContentValues values = new ContentValues();

        values.put(MediaStore.Images.Media.DISPLAY_NAME, destinationFileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.ImageColumns.DESCRIPTION, "Body Shape");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/Body Shape");
        }


        ContentResolver resolver = activity.getContentResolver();
        Uri uri = null;

        try {
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return;
            }
            InputStream in = null;
            OutputStream out = null;

            byte[] buffer = new byte[1024];
            int read;
            ParcelFileDescriptor pfd = resolver.openFileDescriptor(uri, "w");
            if (pfd != null)
                out = new FileOutputStream(pfd.getFileDescriptor());

            try {
            in = new FileInputStream(sourceFilePath);

            while ((read = in.read(buffer)) != -1) {
                if (out != null) {
                    out.write(buffer, 0, read);
                }
            }
            if (out != null) {
                out.flush();
            }
            } finally {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
                if (pfd != null) {
                    pfd.close();
                }
            }

        } catch (Exception e) {
            Log.e("savaVideoToMediaStore", "exp: " + e.toString());
            e.printStackTrace();
            // Removes the row inserted above, so a failed copy leaves no empty entry in the
            // gallery.
            if (uri != null) {
                resolver.delete(uri, null, null);
            }
        }
        if (uri != null) {
            uri.toString();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppOpenManager appOpenManager = CustomApp.appOpenManager;
        if (appOpenManager != null)
            appOpenManager.isShowingAd = false;
        Log.e("TAG", "onDestroy studio preview activity: ");
    }
}
