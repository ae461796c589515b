/*
 * Shows the image held in TattooEditor.bitmapHold, scaled to the screen, next to a swatch set to
 * the caller's colour. Touches on the image and clicks on the two buttons go to the picker
 * listeners, and each listener receives this activity. The caller's "way" and "visiblePosition"
 * extras are kept in fields and handed back unchanged when Back is pressed, so the caller can
 * match the result to its request.
 */
package body.editor.bodyshape.perfectbody.bodytattoo.core.activities;

import app.colorpicker.PickerButtonListener;
import app.colorpicker.PixelPickTouchListener;

import app.editor.brush.TattooEditor;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;

import display.DisplayUtils;

import app.ui2.LocalizedActivity;

import body.editor.bodyshape.perfectbody.R;

public class ImageColorPickerActivity extends LocalizedActivity {
    /** Read by the picker's listeners when they are created. */
    public static int staticState = 0;
    public long startTime = 0;
    public float screenHeight;
    public float screenWidth;
    public int color = 0xffffffff;
    public int visiblePosition = 0;
    public String way = "";
    public Bitmap bitmap;
    public float scaleFactor;

    @SuppressLint({"ClickableViewAccessibility", "SetTextI18n"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is hidden for the picker.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.picker_layout);
        way = getIntent().getStringExtra("way");
        visiblePosition = getIntent().getIntExtra("visiblePosition", 0);
        // With no "color" extra the swatch starts at 0, which is fully transparent. The white
        // field initializer is always overwritten here.
        color = getIntent().getIntExtra("color", 0);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        // getDimension returns pixels, so on a 3x screen 130dp takes 390 px off the height. For
        // example, a 1920 px display leaves 1530 px for the image.
        screenHeight = displayMetrics.heightPixels - getResources().getDimension(R.dimen.dim_130dp);

        ImageView imageView = findViewById(R.id.iv);
        bitmap = DisplayUtils.createScaledBitmap(TattooEditor.bitmapHold, (int) screenWidth, (int) screenHeight);
        // The view is given the scaled bitmap's exact size in place of its layout size.
        imageView.getLayoutParams().width = bitmap.getWidth();
        imageView.getLayoutParams().height = bitmap.getHeight();
        imageView.setImageBitmap(bitmap);
        ImageView top = findViewById(R.id.top_pp);
        top.setBackgroundColor(color);
        // The touch listener gets both this activity, whose public fields it can read, and the
        // swatch view.
        imageView.setOnTouchListener(new PixelPickTouchListener(this, top));

        // Both buttons use one listener type, told apart by 0 for done and 1 for back.
        findViewById(R.id.done_picker).setOnClickListener(new PickerButtonListener(this, 0));
        findViewById(R.id.back_picker).setOnClickListener(new PickerButtonListener(this, 1));
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();

    }


    public static final int PIXEL_DEFAULT = 0;

    @Override
    public final void onBackPressed() {
        Intent i = new Intent();
        // Back still reports RESULT_OK, but the pixel is PIXEL_DEFAULT (0) in place of a picked
        // colour, along with the unchanged way and visiblePosition.
        i.putExtra("pixel", PIXEL_DEFAULT);
        i.putExtra("way", way);
        i.putExtra("visiblePosition", visiblePosition);
        setResult(RESULT_OK, i);
        finish();
    }


}
