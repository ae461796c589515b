/*
 * Runs the setup stages of a BrushEditor, with the stage chosen by step. Stage 1 fills the mask
 * source with the first palette color, takes the filter pipeline result as the stroke image, and
 * posts stage 2 to the editor's handler. Any other value above 1 builds the UI, the paints and the
 * mask bitmap, and hooks the editor up to touches and buttons. Stage 0 hides the progress frame
 * and redraws the stroke image into the painted part of the mask. Stage 2 needs strokeBitmap from
 * stage 1, and stage 0 needs maskCanvas from stage 2, so they must run in that order.
 */
package app.editor.brush;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.ColorPaletteApplication;
import app.adapters.IconListAdapter;
import app.adapters.OptionsAdapter;
import body.editor.bodyshape.perfectbody.R;
import body.editor.bodyshape.perfectbody.activities.EditorActivity;
import body.editor.bodyshape.perfectbody.utils.ScaleImage;
import body.editor.bodyshape.perfectbody.utils.StartPointSeekBar;

import java.util.ArrayList;

import tools.ToolItem;

public final class EditorSetupRunnable implements Runnable {
    /**
     * Selects the branch that run executes.
     */
    public final  int step;
    public final  BrushEditor owner;

    public EditorSetupRunnable(BrushEditor owner, int step) {
        this.step = step;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int step = this.step;
        BrushEditor owner = this.owner;
        switch (step) {
            case 0: {
                EditorActivity activity = owner.activity;
                View toolFrame = activity.progressFrame;
                if (toolFrame != null) {
                    toolFrame.setVisibility(View.GONE);
                }
                activity.isBusy = false;
                // SRC_IN recolors only the pixels the mask already covers, so painted areas take
                // the current stroke image and empty areas stay transparent.
                owner.maskCanvas.drawBitmap(owner.strokeBitmap, 0.0F, 0.0F, owner.srcInPaint);
                owner.layers[1].invalidateSelf();
                return;
            }
            case 1: {
                // Fills the editor's canvas bitmap, which the pipeline holds as its mask source,
                // before the pipeline result is read.
                owner.canvas.drawColor(ColorPaletteApplication.makeupColors[0]);

                // Get result from filter..stroke image
                owner.strokeBitmap = owner.filterPipeline.getResult();
                // A Canvas needs a mutable bitmap, so an immutable result is replaced by a mutable
                // copy and the original is recycled.
                if (!owner.strokeBitmap.isMutable()) {
                    Bitmap bitmap = owner.strokeBitmap.copy(Bitmap.Config.ARGB_8888, true);
                    owner.strokeBitmap.recycle();
                    owner.strokeBitmap = bitmap;
                }

                owner.strokeCanvas = new Canvas(owner.strokeBitmap);

                // Enable tool controls..
                owner.handler.post(new EditorSetupRunnable(owner, 2));
                return;
            }
            default: {
                // create tools controls..
                EditorActivity activity = owner.activity;
                View toolFrame = activity.progressFrame;
                if (toolFrame != null) {
                    toolFrame.setVisibility(View.GONE);
                }
                activity.isBusy = false;
                // panel is looked up by the id exitButton; the seek bar and tool list are added to
                // it below.
                owner.rootLayout = (RelativeLayout) activity.findViewById(R.id.container);
                owner.panel = (RelativeLayout) activity.findViewById(R.id.exitButton);
                owner.panel.setVisibility(View.VISIBLE);
                owner.cancelButton = (FrameLayout) activity.findViewById(R.id.cancelArea);
                owner.applyButton = (FrameLayout) activity.findViewById(R.id.applyArea);

                // Two tool entries, labelled from string resources, feed an icon list with
                // selection highlighting; taps go to adapterListener.
                owner.items = new ArrayList();
                owner.items.add(new ToolItem(activity.getString(R.string.register_button_str), R.drawable.ic_brush, false));
                owner.items.add(new ToolItem(activity.getString(R.string.label_close_str), R.drawable.ic_stamps, false));

                IconListAdapter iconListAdapter = new IconListAdapter(activity, owner.items);
                iconListAdapter.listener = owner.adapterListener;
                iconListAdapter.highlightSelection = true;

                activity.toolRecycler.setAdapter(iconListAdapter);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // Places the tool recycler above saveFaceImage and centred horizontally;
                // resetEditor puts it back in the centre.
                layoutParams.addRule(RelativeLayout.ABOVE, activity.findViewById(R.id.saveFaceImage).getId());
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                activity.toolRecycler.setLayoutParams(layoutParams);

                owner.previewView = View.inflate(activity, R.layout.activity_zoom_view, null);
                ImageView imageView = (ImageView) owner.previewView.findViewById(R.id.mainLayout);
                // The inflated preview's bitmap is copied as mutable, so overlayCanvas draws on
                // the copy and not on the drawable's own bitmap.
                Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                Bitmap.Config config = Bitmap.Config.ARGB_8888;
                Bitmap copy = bitmap.copy(config, true);
                Canvas canvas2 = new Canvas(copy);
                owner.overlayCanvas = canvas2;
                imageView.setImageBitmap(copy);

                // Tint the preview with the first palette color
                owner.overlayCanvas.drawColor(ColorPaletteApplication.makeupColors[0], PorterDuff.Mode.SRC_IN);

                owner.previewView.setId(2131296469);

                // Horizontal option list fed by toolListener, with overscroll effects turned off.
                owner.toolList = new RecyclerView(activity, null);
                owner.toolList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                owner.toolAdapter = new OptionsAdapter(activity, 0);
                owner.toolAdapter.items = owner.toolListener;
                owner.toolList.setAdapter(owner.toolAdapter);
                owner.toolList.setOverScrollMode(View.OVER_SCROLL_NEVER);

                // Create brush controls..size and color
                owner.sizeSeekBar = new StartPointSeekBar(activity, null);

                // The brush uses strokeBitmap as a repeating shader, so a stroke reveals the
                // stroke image's pixels at the same canvas position; round joins and caps smooth
                // the chained segments drawn in onTransform.
                owner.brushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                owner.brushPaint.setShader(new BitmapShader(owner.strokeBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                owner.brushPaint.setStyle(Paint.Style.STROKE);
                owner.brushPaint.setStrokeJoin(Paint.Join.ROUND);
                owner.brushPaint.setStrokeCap(Paint.Cap.ROUND);

                // Removes mask pixels along its stroke instead of painting them.
                owner.clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                owner.clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                owner.clearPaint.setStyle(Paint.Style.STROKE);
                owner.clearPaint.setStrokeJoin(Paint.Join.ROUND);
                owner.clearPaint.setStrokeCap(Paint.Cap.ROUND);

                // maskPaint's matrix outputs white RGB with alpha taken from the source red
                // channel; with DST_IN it keeps the destination only where the drawn bitmap's red
                // is high. onHistoryLoaded uses it to cut the stroke image down to a saved step.
                owner.maskPaint = new Paint();
                owner.maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                ColorMatrix colorMatrix = new ColorMatrix();
                float[] fArr = new float[]{0.0F, 0.0F, 0.0F, 0.0F, 255.0F,
                        0.0F, 0.0F, 0.0F, 0.0F, 255.0F,
                        0.0F, 0.0F, 0.0F, 0.0F, 255.0F,
                        1.0F, 0.0F, 0.0F, 0.0F, 0.0F};
                colorMatrix.set(fArr);
                owner.maskPaint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));

                // tintPaint's matrix turns alpha into an opaque gray level: a pixel with alpha 128
                // becomes gray 128 at full opacity.
                owner.tintPaint = new Paint();
                ColorMatrix colorMatrix2 = new ColorMatrix();
                float[] fArr2 = new float[]{0.0F, 0.0F, 0.0F, 1.0F, 0.0F,
                        0.0F, 0.0F, 0.0F, 1.0F, 0.0F,
                        0.0F, 0.0F, 0.0F, 1.0F, 0.0F,
                        0.0F, 0.0F, 0.0F, 0.0F, 255.0F};
                colorMatrix2.set(fArr2);
                owner.tintPaint.setColorFilter(new ColorMatrixColorFilter(colorMatrix2));

                // Brush is the starting tool, so the first touch-up restores the controls.
                owner.currentPaint = owner.brushPaint;

                Bitmap bitmap2 = owner.sourceBitmap;
                // The mask starts fully transparent at the source's size, and is swapped for a
                // mutable copy if needed.
                owner.maskBitmap = Bitmap.createBitmap(bitmap2.getWidth(), bitmap2.getHeight(), config);
                if (!owner.maskBitmap.isMutable()) {
                    Bitmap copyBitmap = owner.maskBitmap.copy(config, true);
                    owner.maskBitmap.recycle();
                    owner.maskBitmap = copyBitmap;
                }
                // Longer side of the source, for example 3000 for a 3000x2000 image; onTransform
                // divides it by zoom to size strokes.
                owner.baseSize = Math.max(bitmap2.getWidth(), bitmap2.getHeight());
                owner.maskCanvas = new Canvas(owner.maskBitmap);

                // Layer the mask over the source image
                BitmapDrawable bitmapDrawable = new BitmapDrawable(activity.getResources(), bitmap2);
                // The mask drawable at index 1 draws over the source at index 0; mask edits only
                // show after layers[1] is invalidated.
                owner.layers[0] = bitmapDrawable;
                owner.layers[1] = new BitmapDrawable(activity.getResources(), owner.maskBitmap);
                LayerDrawable layerDrawable = new LayerDrawable(owner.layers);

                ScaleImage photoView = owner.imageView;
                photoView.setImageDrawable(layerDrawable);
                // From here on, touches reach onTransform, and undo, redo, cancel and apply reach
                // onClick.
                photoView.setOnTouchInterface(owner);

                activity.undoLayout.setOnClickListener(owner);
                activity.redoLayout.setOnClickListener(owner);
                owner.cancelButton.setOnClickListener(owner);
                owner.applyButton.setOnClickListener(owner);

                RelativeLayout.LayoutParams seekBarParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                seekBarParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                seekBarParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                // The seek bar spans the panel minus 250 px on each side and sits 50 px from the
                // top.
                seekBarParams.setMargins(250, 50, 250, 0);
                owner.panel.addView(owner.sizeSeekBar, 1, seekBarParams);

                RelativeLayout.LayoutParams toolParams = util.AnimationMath.layoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.ALIGN_PARENT_START);
                // The insert at index 2 only works after the seek bar went in at index 1.
                toolParams.addRule(RelativeLayout.BELOW, owner.sizeSeekBar.getId());
                toolParams.setMargins(0, 150, 0, 50);
                owner.panel.addView(owner.toolList, 2, toolParams);

                owner.toolList.setVerticalFadingEdgeEnabled(true);
                // Fade length equals the list's 50 px bottom margin.
                owner.toolList.setFadingEdgeLength(toolParams.bottomMargin);

                owner.alpha = 255;
                // Starts at full size on a 0 to 100 range; changes go to SeekListener.
                owner.sizeSeekBar.setProgress(100.0d);
                owner.sizeSeekBar.min = 0.0d;
                owner.sizeSeekBar.max = 100.0d;
                owner.sizeSeekBar.setOnSeekBarChangeListener(new SeekListener(owner, 1));

                // While the tool is open, compare goes to this tool's listener, save and back do
                // nothing, and the top panel is hidden; resetEditor restores all of them.
                activity.compareLayout.setOnTouchListener(new CompareTouchListener(owner, 1));
                activity.saveLayout.setOnClickListener(null);
                activity.backLayout.setOnClickListener(null);
                activity.topPanel.setVisibility(View.GONE);
                // The mask layer starts fully opaque.
                owner.layers[1].setAlpha(255);

                activity.findViewById(R.id.saveFaceImage).setVisibility(View.VISIBLE);
                activity.isBusy = false;
                View toolFrame2 = activity.progressFrame;
                if (toolFrame2 != null) {
                    toolFrame2.setVisibility(View.GONE);
                }
                ((TextView) activity.findViewById(R.id.proStickerToolTV)).setText(R.string.retouch_str);
                return;
            }
        }
    }
}
