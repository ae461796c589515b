/*
 * Lists the device's images in a grid so the user can pick from them, passing along how many more
 * items may still be chosen. onCreate finds each required view by id and throws naming the first
 * one that is missing. It wires the back button, then checks the storage permission. With the
 * permission, it queries MediaStore for images, newest first, wraps each row in a MediaItem, and
 * hands the list and remainingSlots to a MediaAdapter on a three-column grid. Without it, it only
 * shows a toast.
 */
package body.editor.bodyshape.perfectbody.activities;

import app.adapters.MediaAdapter;

import body.editor.bodyshape.perfectbody.R;

import common.Intrinsics;

import androidx.core.content.ContextCompat;

import android.content.ContentUris;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import base.BaseActivity;

import java.util.ArrayList;

import viewbinding.ActivityGalleryBinding;

import app.utils.AppUtils;

import app.ui2.GalleryClickListener;

import app.models.MediaItem;

public final class CustomerSupportGalleryActivity extends BaseActivity {

    /**
     * Assigned only after all five child views are found. Every later read checks for null and
     * throws an uninitialized-property error rather than a plain NullPointerException.
     */
    public ActivityGalleryBinding binding;
    /**
     * Read from the launching intent's "remainingSlots" extra, defaulting to 0 when absent, and
     * passed unchanged to MediaAdapter.
     */
    public int remainingSlots;
    /**
     * Stays null until the media query finishes, and stays null for good when the permission check
     * fails.
     */
    public MediaAdapter adapter;
    public final ArrayList mediaItems = new ArrayList();
    /**
     * Chosen once when the activity is constructed. Android 13 (TIRAMISU) and later use the
     * images-only READ_MEDIA_IMAGES permission; older versions fall back to READ_EXTERNAL_STORAGE.
     */
    public final String storagePermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View root = getLayoutInflater().inflate(R.layout.activity_customer_support_gallery, null, false);
        // i always holds the id of the view about to be looked up, so the exception at the end can
        // name it. For example, if cl2 is absent, i is R.id.cl2 when the nested ifs fall through.
        int i = R.id.backBTN;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.backBTN);
        if (appCompatImageView != null) {
            i = R.id.cl2;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.cl2);
            if (constraintLayout != null) {
                i = R.id.selectMedia;
                MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.selectMedia);
                if (materialTextView != null) {
                    i = R.id.rbSelected;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rbSelected);
                    if (recyclerView != null) {
                        i = R.id.placeholder;
                        TextView textView = (TextView) ViewBindings.findChildViewById(root, R.id.placeholder);
                        if (textView != null) {
                            // The binding is built before setContentView, so the content view is
                            // attached only when every required child exists.
                            this.binding = new ActivityGalleryBinding((ConstraintLayout) root, appCompatImageView, constraintLayout, materialTextView, recyclerView, textView);
                            setContentView(root);

                            remainingSlots = getIntent().getIntExtra("remainingSlots", 0);

                            ActivityGalleryBinding binding = this.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((AppCompatImageView) binding.backButton).setOnClickListener(new GalleryClickListener(this, 1));

                            // Without the permission, only a toast is
                            // shown and the list, adapter and grid are never set up.
                            if (ContextCompat.checkSelfPermission(this, storagePermission) == PackageManager.PERMISSION_GRANTED) {
                                // Each of these four columns is later fetched with
                                // getColumnIndexOrThrow, so a provider lacking any of them makes
                                // the loop's setup throw.
                                String[] projection = {"_id", "_display_name", "_size", "mime_type"};
                                Uri collection;
                                // From Android 10 (Q), the external-volume URI is fetched by name;
                                // earlier versions use the static EXTERNAL_CONTENT_URI. Item URIs
                                // below are built from this same collection.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
                                } else {
                                    collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                                }
                                // The ? is bound to "image/%", so only rows whose MIME type starts
                                // with "image/", such as image/jpeg or image/png, match.
                                String selection = "mime_type LIKE ?";
                                String[] selectionArgs = {"image/%"};
                                // Newest additions come first, which sets the grid order.
                                String sortOrder = "date_added DESC";

                                // The provider may return null. In that case nothing is added, and
                                // the list stays empty.
                                Cursor cursor = getContentResolver().query(collection, projection, selection, selectionArgs, sortOrder);
                                if (cursor != null) {
                                    try {
                                        int idColumn = cursor.getColumnIndexOrThrow("_id");
                                        int nameColumn = cursor.getColumnIndexOrThrow("_display_name");
                                        int sizeColumn = cursor.getColumnIndexOrThrow("_size");
                                        int mimeTypeColumn = cursor.getColumnIndexOrThrow("mime_type");

                                        // The cursor starts before the first row, so moveToNext
                                        // visits every row once. An empty result adds nothing.
                                        while (cursor.moveToNext()) {
                                            long id = cursor.getLong(idColumn);
                                            // Appends the row id to the queried collection. For
                                            // example, id 42 yields the collection URI followed by
                                            // "/42".
                                            Uri uri = ContentUris.withAppendedId(collection, id);
                                            Intrinsics.checkNotNullExpressionValue(uri, "withAppendedId(collectio\u2026cursor.getLong(idColumn))");
                                            String name = cursor.getString(nameColumn);
                                            long size = cursor.getLong(sizeColumn);
                                            String mimeType = cursor.getString(mimeTypeColumn);
                                            this.mediaItems.add(new MediaItem(uri, name, size, mimeType));
                                        }
                                    } catch (Throwable th) {
                                        // On any failure, the cursor is closed together with the
                                        // throwable, which then propagates and ends onCreate
                                        // before the adapter is set up.
                                        try {
                                            throw th;
                                        } finally {
                                            AppUtils.closeFinally(cursor, th);
                                        }
                                    }
                                    // Normal-path close, reached only when the loop finished
                                    // without throwing.
                                    AppUtils.closeFinally(cursor, null);
                                }

                                // In onCreate the adapter field has not been assigned yet, so this
                                // notify is skipped. The adapter created below receives the filled
                                // list directly.
                                RecyclerView.Adapter currentAdapter = this.adapter;
                                if (currentAdapter != null) {
                                    currentAdapter.notifyDataSetChanged();
                                }
                                Log.d("GalleryActivity", "Number of Media: " + this.mediaItems.size());

                                // An empty result hides the action text with GONE, which also
                                // frees its layout space. Any items make it visible.
                                if (this.mediaItems.isEmpty()) {
                                    ActivityGalleryBinding binding2 = this.binding;
                                    if (binding2 != null) {
                                        ((TextView) binding2.actionText).setVisibility(View.GONE);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    ActivityGalleryBinding binding3 = this.binding;
                                    if (binding3 != null) {
                                        ((TextView) binding3.actionText).setVisibility(View.VISIBLE);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }

                                ArrayList arrayList = this.mediaItems;
                                int size2 = this.remainingSlots;
                                // Built only after the list is fully loaded and the action text
                                // visibility is set.
                                MediaAdapter adapter = new MediaAdapter(this, arrayList, size2);
                                this.adapter = adapter;

                                // Three spans per row, so seven images fill three rows with one
                                // image in the last.
                                ActivityGalleryBinding binding4 = this.binding;
                                if (binding4 != null) {
                                    ((RecyclerView) binding4.mediaRecycler).setLayoutManager(new GridLayoutManager(this, 3));
                                    ActivityGalleryBinding binding5 = this.binding;
                                    if (binding5 != null) {
                                        ((RecyclerView) binding5.mediaRecycler).setAdapter(this.adapter);
                                        ActivityGalleryBinding binding6 = this.binding;
                                        if (binding6 != null) {
                                            ((TextView) binding6.actionText).setOnClickListener(new GalleryClickListener(this, 0));
                                            // Returns here so the missing-view throw at the end is
                                            // reached only through a failed lookup.
                                            return;
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                // The screen stays open but empty.
                                Toast.makeText(this, getString(R.string.storage_permission_required), Toast.LENGTH_SHORT).show();
                                // This return also skips the missing-view throw; the grid and
                                // action-text listener are never set up.
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one findChildViewById returned null. i still holds that view's id,
        // whose resource name goes into the message.
        String resourceName = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final int DEFAULT_FLAG = 0;
}
