/*
 * Connects the feedback field, send, attach and back controls to listeners that call back into
 * this activity. Attaching a screenshot first asks for the version-specific storage permission
 * through permissionLauncher, and its result goes to DispatchingCallback. onPermissionGranted is
 * the entry point that opens the picker. Picked images come back through galleryLauncher to
 * onImagesPicked, which appends each Uri to both attachments and the adapter's items, so the shown
 * list and the attachment list stay the same length and order.
 */
package body.editor.bodyshape.perfectbody.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.DispatchingCallback;
import app.support.ImageListCallback;
import app.ui2.FeedbackTextWatcher;
import app.ui2.LocalizedActivity;
import app.ui2.MultiTypeAdapter;
import app.ui2.SupportClickListener;
import body.editor.bodyshape.perfectbody.R;

import java.util.ArrayList;

/**
 * Customer support: the user writes feedback (at least 40 characters), may attach screenshots
 * picked in CustomerSupportGalleryActivity, and sends it by e-mail.
 */
public final class CustomerSupportActivity extends LocalizedActivity {
    /** At most this many screenshots go with one message. */
    public static final int MAX_ATTACHMENTS = 5;

    public EditText feedbackEt;
    public TextView feedbackLengthView;
    public View sendBtn;
    public final String supportEmail = "support@mail.example";
    public final ArrayList<Uri> attachments = new ArrayList<>();
    public MultiTypeAdapter adapter;
    /** The storage permission the picker needs: images only from Android 13 on. */
    public final String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE";
    public final String requiredPermission = permission;
    public final ActivityResultLauncher<String> permissionLauncher;
    public final ActivityResultLauncher<Intent> galleryLauncher;

    public CustomerSupportActivity() {
        // Both launchers are registered in the constructor because registerForActivityResult must
        // be called before the activity reaches STARTED; registering later in the lifecycle
        // throws.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                new DispatchingCallback(this, 20));
        galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                this::onImagesPicked);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_support);
        feedbackEt = findViewById(R.id.support_feedback);
        feedbackLengthView = findViewById(R.id.support_feedback_length);
        sendBtn = findViewById(R.id.support_send);
        feedbackEt.addTextChangedListener(new FeedbackTextWatcher(this));
        sendBtn.setOnClickListener(new SupportClickListener(this, 0));
        findViewById(R.id.support_attach).setOnClickListener(new SupportClickListener(this, 1));
        findViewById(R.id.support_back).setOnClickListener(new SupportClickListener(this, 2));
        adapter = new MultiTypeAdapter(this, new ImageListCallback(this));
        RecyclerView attachmentList = findViewById(R.id.support_attachments);
        attachmentList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        attachmentList.setAdapter(adapter);
    }

    /** Opens the screenshot picker for the slots still free. */
    public final void pickImages() {
        // The picker is told how many slots are free, for example 5 minus 2 attached gives 3.
        Intent intent = new Intent(this, CustomerSupportGalleryActivity.class)
                .putExtra("remainingSlots", MAX_ATTACHMENTS - attachments.size());
        galleryLauncher.launch(intent);
    }

    public final void onPermissionGranted() {
        pickImages();
    }

    /** The picker returns "id,path,name,type" per image; path is the image's content Uri. */
    private void onImagesPicked(ActivityResult result) {
        // A cancelled picker, or a result with no data, leaves the attachments unchanged.
        if (result.getResultCode() != RESULT_OK || result.getData() == null) {
            return;
        }
        ArrayList<String> picked = result.getData().getStringArrayListExtra("selectedMedia");
        if (picked == null) {
            return;
        }
        for (String entry : picked) {
            // Only field 1 of each entry is read, so a comma inside the name or type does not
            // shift the Uri; an entry with no comma has one field and is skipped.
            String[] parts = entry.split(",");
            if (parts.length > 1) {
                Uri uri = Uri.parse(parts[1]);
                attachments.add(uri);
                // The same Uri goes into attachments and into the adapter's items, so the row
                // positions line up with the attachment positions.
                adapter.items.add(uri);
            }
        }
        // A single full refresh after the loop covers every row appended above.
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key does what the back button does.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new SupportClickListener(this, 2).onClick(null);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
