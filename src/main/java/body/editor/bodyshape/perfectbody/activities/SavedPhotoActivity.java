/*
 * Shows a just-saved photo and offers ways to share it. onCreate previews the URI from the
 * "mSavedImageUri" extra and registers mSavedPhotoReceiver for the local "photoWasSaved"
 * broadcast. It then sends a local "startSaveBitmap" broadcast and increments a saved-photo
 * counter in preferences; onDestroy unregisters the receiver. onClick routes each button: back
 * finishes, done finishes with RESULT_OK, share goes through a system chooser, and the four app
 * buttons call shareToApp with a fixed package name.
 */
package body.editor.bodyshape.perfectbody.activities;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import body.editor.bodyshape.perfectbody.R;

import receivers.UpdateReceiver;

import app.ui2.LocalizedActivity;

public class SavedPhotoActivity extends LocalizedActivity implements View.OnClickListener {
    public ImageView doneButton;
    public ImageView previewImage;
    public FrameLayout placeholderLayout;
    public FrameLayout backButton;
    public FrameLayout instagramButton;
    public FrameLayout facebookButton;
    public FrameLayout whatsappButton;
    public FrameLayout messengerButton;
    public FrameLayout shareButton;
    public ImageView cancelButton;

    public String mSavedImageUri = "";
    /**
     * Created with the activity and final, so the instance registered in onCreate is the same one
     * unregistered in onDestroy.
     */
    public final UpdateReceiver mSavedPhotoReceiver = new UpdateReceiver(this, 7);

    @Override
    public final void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mSavedPhotoReceiver);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_photo);
        // A recreated instance finishes at once and skips the rest of setup, so the receiver is
        // not registered, no save broadcast is sent and the counter does not grow.
        if (savedInstanceState != null) {
            finish();
            return;
        }

        // getStringExtra returns null when the extra is absent, replacing the "" default.
        mSavedImageUri = getIntent().getStringExtra("mSavedImageUri");

        backButton = findViewById(R.id.back_button);
        previewImage = findViewById(R.id.preview_photo);
        doneButton = findViewById(R.id.done_button);
        cancelButton = findViewById(R.id.cancel_button);
        placeholderLayout = findViewById(R.id.placeholder_layout);

        instagramButton = findViewById(R.id.instagram_button);
        facebookButton = findViewById(R.id.facebook_button);
        whatsappButton = findViewById(R.id.whatsapp_button);
        messengerButton = findViewById(R.id.messenger_button);
        shareButton = findViewById(R.id.share_button);

        backButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        instagramButton.setOnClickListener(this);
        facebookButton.setOnClickListener(this);
        whatsappButton.setOnClickListener(this);
        messengerButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        // With no URI, the placeholder stays visible and the preview stays empty.
        if (mSavedImageUri != null) {
            previewImage.setImageURI(Uri.parse(mSavedImageUri));
            placeholderLayout.setVisibility(View.GONE);
        }

        // The receiver is registered before the request broadcast goes out, so a "photoWasSaved"
        // broadcast sent in reply can reach it.
        LocalBroadcastManager.getInstance(this).registerReceiver(mSavedPhotoReceiver, new IntentFilter("photoWasSaved"));
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("startSaveBitmap"));

        // Save number of saving photos into SharedPreferences
        SharedPreferences sharedPreferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        // Read, increment and write on "numberOfSavedPhoto" in the package-named preferences file,
        // so a stored 3 becomes 4; apply() writes to disk asynchronously.
        int currentNumOfSavedPhoto = sharedPreferences.getInt("numberOfSavedPhoto", 0);
        SharedPreferences.Editor sharedEditor = sharedPreferences.edit();
        sharedEditor.putInt("numberOfSavedPhoto", currentNumOfSavedPhoto + 1);
        sharedEditor.apply();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_button) {
            finish();
        } else if (id == R.id.share_button) {
            String path;
            path = mSavedImageUri;

            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/jpeg");
            // A null URI puts a null stream extra into the intent instead of passing null to
            // Uri.parse, which would throw.
            share.putExtra(Intent.EXTRA_STREAM, path != null ? Uri.parse(path) : null);
            Intent chooser = Intent.createChooser(share, "Share Image");
            startActivity(chooser);

        } else if (id == R.id.done_button) {
            // RESULT_OK tells the caller the user confirmed with done; back finishes with the
            // default RESULT_CANCELED.
            setResult(RESULT_OK);
            finish();
        } else if (id == R.id.instagram_button) {
            String packageName = "com.instagram.android";
            String appName = "Instagram";
            shareToApp(mSavedImageUri, packageName, appName);

        } else if (id == R.id.whatsapp_button) {
            String packageName = "com.whatsapp";
            String appName = "Whatsapp";
            shareToApp(mSavedImageUri, packageName, appName);

        } else if (id == R.id.facebook_button) {
            String packageName = "com.facebook.katana";
            String appName = "Facebook";
            shareToApp(mSavedImageUri, packageName, appName);

        } else if (id == R.id.messenger_button) {
            String packageName = "com.facebook.orca";
            String appName = "Facebook Messenger";
            shareToApp(mSavedImageUri, packageName, appName);

        }
    }

    /**
     * setPackage limits the send to one app, and when that app is not installed startActivity
     * throws ActivityNotFoundException, which becomes a toast naming appName. The second setType
     * replaces the first, so the intent goes out as image/jpeg, and the read-URI grant lets the
     * target open the image.
     */
    public final void shareToApp(String imageUri, String packageName, String appName) {
        Intent whatsappIntent = new Intent(android.content.Intent.ACTION_SEND);
        whatsappIntent.setType("text/plain");
        whatsappIntent.setPackage(packageName);
        whatsappIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
        whatsappIntent.putExtra(Intent.EXTRA_STREAM, imageUri != null ? Uri.parse(imageUri) : null);
        whatsappIntent.setType("image/jpeg");
        whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(whatsappIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, appName + " have not been installed.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

    }

    @Override
    public final void onPause() {
        super.onPause();
    }
}
