// Stand-in for uCrop (not served): the crop screen; it shows the image, and its button crops, scales and writes it as asked.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    /** Longest side of the on-screen preview, in pixels. */
    private static final int PREVIEW_SIZE = 1024;

    private Uri inputUri;
    private Uri outputUri;
    private Bundle extras;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        inputUri = extras.getParcelable(UCrop.EXTRA_INPUT_URI);
        outputUri = extras.getParcelable(UCrop.EXTRA_OUTPUT_URI);
        if (inputUri == null || outputUri == null) {
            finishWithError(new NullPointerException("Both input and output Uri must be specified"));
            return;
        }
        int barColor = extras.getInt(UCrop.Options.TOOLBAR_COLOR, UCrop.Options.DEFAULT_TOOLBAR_COLOR);
        int widgetColor = extras.getInt(UCrop.Options.TOOLBAR_WIDGET_COLOR, UCrop.Options.DEFAULT_WIDGET_COLOR);
        getWindow().setStatusBarColor(extras.getInt(UCrop.Options.STATUS_BAR_COLOR, barColor));

        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(barColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(this);
        title.setText(extras.getString(UCrop.Options.TOOLBAR_TITLE, "Crop"));
        title.setTextColor(widgetColor);
        title.setTextSize(20f);
        title.setPadding(32, 24, 32, 24);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button done = new Button(this);
        done.setId(android.R.id.button1);
        done.setText("Done");
        done.setTextColor(extras.getInt(UCrop.Options.ACTIVE_CONTROLS_WIDGET_COLOR, widgetColor));
        done.setBackgroundColor(barColor);
        // This button is the only control, and the crop is always the centred area that crop()
        // works out. uCrop's screen, by contrast, lets the user pan, zoom and rotate the image,
        // and drag the crop frame when free-style crop is on. Here the FREE_STYLE_CROP and
        // LOGO_COLOR options have no effect.
        done.setOnClickListener(v -> crop());
        bar.addView(done);

        ImageView preview = new ImageView(this);
        preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        preview.setBackgroundColor(0xFF000000);
        try {
            preview.setImageBitmap(decode(PREVIEW_SIZE, PREVIEW_SIZE));
        } catch (IOException e) {
            finishWithError(e);
            return;
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(preview, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }

    /** Crops the image as asked, writes it to the output Uri and returns that Uri; a failure returns RESULT_ERROR. */
    void crop() {
        try {
            int[] size = sourceSize();
            int rotation = rotationDegrees();
            boolean sideways = rotation == 90 || rotation == 270;
            int width = sideways ? size[1] : size[0];
            int height = sideways ? size[0] : size[1];

            // The crop area in the upright image: the largest centred area of the asked ratio, or all of it.
            float ratioX = extras.getFloat(UCrop.EXTRA_ASPECT_RATIO_X, 0f);
            float ratioY = extras.getFloat(UCrop.EXTRA_ASPECT_RATIO_Y, 0f);
            int cropWidth = width;
            int cropHeight = height;
            if (ratioX > 0f && ratioY > 0f) {
                if ((float) width / height > ratioX / ratioY) {
                    cropWidth = Math.max(1, Math.round(height * ratioX / ratioY));
                } else {
                    cropHeight = Math.max(1, Math.round(width * ratioY / ratioX));
                }
            }
            // The written size: the crop area, scaled down to fit the maximum size when one is set.
            int maxWidth = extras.getInt(UCrop.Options.MAX_SIZE_X, 0);
            int maxHeight = extras.getInt(UCrop.Options.MAX_SIZE_Y, 0);
            float scale = 1f;
            if (maxWidth > 0 && maxHeight > 0) {
                scale = Math.min(1f, Math.min((float) maxWidth / cropWidth, (float) maxHeight / cropHeight));
            }
            int outWidth = Math.max(1, Math.round(cropWidth * scale));
            int outHeight = Math.max(1, Math.round(cropHeight * scale));

            // Decoded at the smallest power-of-two step that still has the pixels the result needs.
            int sample = 1;
            while (cropWidth / (sample * 2) >= outWidth && cropHeight / (sample * 2) >= outHeight) {
                sample *= 2;
            }
            Bitmap decoded = decodeSampled(sample);
            Bitmap upright = orient(decoded, rotation);
            float step = (float) upright.getWidth() / width;
            Rect area = new Rect(0, 0, Math.min(upright.getWidth(), Math.round(cropWidth * step)),
                    Math.min(upright.getHeight(), Math.round(cropHeight * step)));
            area.offset((upright.getWidth() - area.width()) / 2, (upright.getHeight() - area.height()) / 2);
            Bitmap cropped = Bitmap.createBitmap(upright, area.left, area.top, area.width(), area.height());
            Bitmap result = Bitmap.createScaledBitmap(cropped, outWidth, outHeight, true);

            int quality = extras.getInt(UCrop.Options.COMPRESSION_QUALITY, UCrop.Options.DEFAULT_COMPRESSION_QUALITY);
            try (OutputStream out = openOutput(outputUri)) {
                // The image is always written as JPEG, unlike uCrop, whose Options can also choose
                // PNG or WEBP through setCompressionFormat.
                if (!result.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                    throw new IOException("The cropped image could not be written");
                }
            }
            // Only the Uri and the written size are returned, unlike uCrop, whose result also
            // holds the crop's aspect ratio.
            setResult(RESULT_OK, new Intent()
                    .putExtra(UCrop.EXTRA_OUTPUT_URI, outputUri)
                    .putExtra(UCrop.EXTRA_OUTPUT_WIDTH, outWidth)
                    .putExtra(UCrop.EXTRA_OUTPUT_HEIGHT, outHeight));
            finish();
        } catch (IOException | RuntimeException e) {
            finishWithError(e);
        }
    }

    private void finishWithError(Throwable error) {
        setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, error));
        finish();
    }

    private int[] sourceSize() throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = openInput(inputUri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("The image could not be read: " + inputUri);
        }
        return new int[] {bounds.outWidth, bounds.outHeight};
    }

    /** The image, upright, at most about maxWidth x maxHeight. */
    private Bitmap decode(int maxWidth, int maxHeight) throws IOException {
        int[] size = sourceSize();
        int sample = 1;
        while (size[0] / (sample * 2) >= maxWidth || size[1] / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        return orient(decodeSampled(sample), rotationDegrees());
    }

    private Bitmap decodeSampled(int sample) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap;
        try (InputStream in = openInput(inputUri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("The image could not be decoded: " + inputUri);
        }
        return bitmap;
    }

    /** The clockwise turn the image's EXIF data asks for; 0 when it has none. */
    private int rotationDegrees() {
        try (InputStream in = openInput(inputUri)) {
            return new ExifInterface(in).getRotationDegrees();
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }

    private static Bitmap orient(Bitmap bitmap, int rotation) {
        if (rotation == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private InputStream openInput(Uri uri) throws FileNotFoundException {
        if ("file".equals(uri.getScheme())) {
            return new FileInputStream(uri.getPath());
        }
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException("No image at " + uri);
        }
        return in;
    }

    private OutputStream openOutput(Uri uri) throws FileNotFoundException {
        if ("file".equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            return new FileOutputStream(file);
        }
        OutputStream out = getContentResolver().openOutputStream(uri);
        if (out == null) {
            throw new FileNotFoundException("Cannot write to " + uri);
        }
        return out;
    }
}
