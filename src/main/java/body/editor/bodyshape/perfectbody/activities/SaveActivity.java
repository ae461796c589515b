/*
 * Shows the image whose URI string arrives in the "image" extra.
 */
package body.editor.bodyshape.perfectbody.activities;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import body.editor.bodyshape.perfectbody.R;

import app.ui2.LocalizedActivity;

public class SaveActivity extends LocalizedActivity {
    public ImageView imageView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_photo);

        imageView = findViewById(R.id.imageView);

        String path = getIntent().getStringExtra("image");

        Log.d("compundPath", "path = " + path);
        // TextUtils.isEmpty treats null and "" alike, so a missing extra leaves the ImageView as
        // the layout defines it.
        if (TextUtils.isEmpty(path)) {
            return;
        }

        imageView.setImageURI(Uri.parse(path));
    }
}
