/*
 * Runs one of three editor setup steps, chosen by the task id. Id 1 loads the current bitmap from
 * edit history into a mutable preview with its own canvas, then posts id 2 on the editor's
 * handler. Any id other than 0 or 1 builds the whole brush UI: it creates the paints, the mask
 * bitmap and the two-layer drawable, and wires listeners to the editor. Id 0 hides the progress
 * view, copies the preview onto the mask layer and redraws it. Every branch writes into fields of
 * the shared BrushMaskEditor, so id 1 must run before the build, which reads previewBitmap for its
 * shader, and the build must run before id 0, which draws through drawCanvas.
 */
package app.editor.brush;

import android.content.res.Resources;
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
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Handler;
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

import util.AnimationMath;
import tools.ToolItem;

public final class EditorSetupTask implements Runnable {

    /**
     * Selects the branch in run: 0, 1, or any other value for the full UI build.
     */
    public final int taskId;
    public final BrushMaskEditor editor;

    public EditorSetupTask(BrushMaskEditor maskEditor, int taskId) {
        this.taskId = taskId;
        this.editor = maskEditor;
    }

    @Override
    public final void run() {
        int id = this.taskId;
        BrushMaskEditor editor = this.editor;
        switch (id) {
            case 0: {
                EditorActivity activity = editor.activity;
                View loadingView = activity.progressFrame;
                // The progress frame is hidden only when the activity has one; the busy flag is
                // cleared regardless.
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                activity.isBusy = false;

                Canvas dCanvas = editor.drawCanvas;
                // Draws the preview onto the mask bitmap through clearPaint, then invalidates
                // layer 1, the drawable that wraps that mask bitmap, so the image view shows the
                // change.
                dCanvas.drawBitmap(editor.previewBitmap, 0.0f, 0.0f, editor.clearPaint);
                BitmapDrawable[] array = editor.layerDrawables;
                array[1].invalidateSelf();

                break;
            }
            case 1: {
                // The work canvas is filled with the first skin tone before the history bitmap is
                // loaded.
                editor.workCanvas.drawColor(ColorPaletteApplication.skinTones[0]);
                Bitmap loaded = editor.editHistory.getBitmap();
                editor.previewBitmap = loaded;
                // A Canvas can only wrap a mutable bitmap, so an immutable load is copied as
                // ARGB_8888 and the original is recycled before the preview canvas is made.
                if (!loaded.isMutable()) {
                    Bitmap latestBitmap = editor.previewBitmap;
                    Bitmap result = latestBitmap.copy(Bitmap.Config.ARGB_8888, true);
                    latestBitmap.recycle();
                    editor.previewBitmap = result;
                }
                Canvas prevCanvas = new Canvas(editor.previewBitmap);
                editor.previewCanvas = prevCanvas;
                Handler handler = editor.handler;
                // Posting id 2 through the handler runs the UI build on that handler's thread, and
                // only after the preview exists, since the build reads previewBitmap for the brush
                // shader.
                handler.post(new EditorSetupTask(editor, 2));

                break;
            }
            default: {
                EditorActivity activity = editor.activity;
                View loadingView = activity.progressFrame;
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                activity.isBusy = false;

                editor.toolLayout = (RelativeLayout) activity.findViewById(R.id.container);
                RelativeLayout bottomPanel = editor.bottomPanel = (RelativeLayout) activity.findViewById(R.id.exitButton);
                bottomPanel.setVisibility(View.VISIBLE);
                editor.overlayContainer = (FrameLayout) activity.findViewById(R.id.cancelArea);
                editor.frameContainer = (FrameLayout) activity.findViewById(R.id.applyArea);
                // The tool list holds two entries, a brush icon and a stamps icon; their clicks go
                // to the editor's saveAction listener, and the selected entry is highlighted.
                ArrayList items = editor.snapshots = new ArrayList();
                ToolItem firstItem = new ToolItem(activity.getString(R.string.register_button_str), R.drawable.ic_brush, false);
                items.add(firstItem);
                ToolItem secondItem = new ToolItem(activity.getString(R.string.label_close_str), R.drawable.ic_stamps, false);
                items.add(secondItem);
                IconListAdapter adapter = new IconListAdapter(activity, items);
                adapter.listener = editor.saveAction;
                adapter.highlightSelection = true;
                activity.toolRecycler.setAdapter(adapter);
                // The tool strip is re-anchored above the saveFaceImage view and centered
                // horizontally.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                View anchorView = activity.findViewById(R.id.saveFaceImage);
                int anchorId = anchorView.getId();
                params.addRule(RelativeLayout.ABOVE, anchorId);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                activity.toolRecycler.setLayoutParams(params);
                View inflate = View.inflate(activity, R.layout.activity_zoom_view, null);
                editor.controlsView = inflate;
                ImageView iconView = (ImageView) inflate.findViewById(R.id.mainLayout);
                Drawable mask = iconView.getDrawable();
                BitmapDrawable sourceBitmap = (BitmapDrawable) mask;
                Bitmap bitmap = sourceBitmap.getBitmap();
                Bitmap.Config config = Bitmap.Config.ARGB_8888;
                // The inflated icon's bitmap is copied to a mutable ARGB_8888 bitmap so maskCanvas
                // can draw on it, and the copy replaces the image shown.
                Bitmap newMask = bitmap.copy(config, true);
                Canvas croppedBitmapT = new Canvas(newMask);
                editor.maskCanvas = croppedBitmapT;
                iconView.setImageBitmap(newMask);
                Canvas canvasT = editor.maskCanvas;
                int skinTone = ColorPaletteApplication.skinTones[0];
                PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
                // SRC_IN tints the icon with the first skin tone while keeping its alpha; this is
                // the same recolor the color handler applies for later picks.
                canvasT.drawColor(skinTone, mode);
                View controlsView = editor.controlsView;
                controlsView.setId(2131296469);
                RecyclerView resultView = new RecyclerView(activity, null);
                editor.colorList = resultView;
                LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
                resultView.setLayoutManager(manager);
                OptionsAdapter optionsAdapter = new OptionsAdapter(activity, 1);
                editor.presenter = optionsAdapter;
                optionsAdapter.items = editor.clearAction;
                resultView.setAdapter(optionsAdapter);
                // Mode 2 is OVER_SCROLL_NEVER, so the horizontal color list shows no overscroll
                // effect.
                resultView.setOverScrollMode(2);
                StartPointSeekBar seekBar = new StartPointSeekBar(activity, null);
                editor.sizeSeekBar = seekBar;
                Paint eraserPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                editor.eraserPaint = eraserPaint;
                // This paint tiles the preview bitmap as its shader, so each stroke paints the
                // matching pixels of that image; round joins and caps keep stroke corners and ends
                // smooth.
                BitmapShader shader = new BitmapShader(editor.previewBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                eraserPaint.setShader(shader);
                Paint eraserPaint2 = editor.eraserPaint;
                Paint.Style stroke = Paint.Style.STROKE;
                eraserPaint2.setStyle(stroke);
                Paint eraserPaint3 = editor.eraserPaint;
                Paint.Join round = Paint.Join.ROUND;
                eraserPaint3.setStrokeJoin(round);
                Paint eraserPaint4 = editor.eraserPaint;
                Paint.Cap round2 = Paint.Cap.ROUND;
                eraserPaint4.setStrokeCap(round2);
                Paint overlayPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
                editor.overlayPaint = overlayPaint2;
                // CLEAR makes strokes with this paint wipe pixels to transparent, using the same
                // stroke style as the shader paint.
                PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
                overlayPaint2.setXfermode(xfermode);
                Paint eraserPaint5 = editor.overlayPaint;
                eraserPaint5.setStyle(stroke);
                Paint eraserPaint6 = editor.overlayPaint;
                eraserPaint6.setStrokeJoin(round);
                Paint overlayPaint = editor.overlayPaint;
                overlayPaint.setStrokeCap(round2);
                Paint layerPaint2 = new Paint();
                editor.layerPaint = layerPaint2;
                PorterDuffXfermode dstXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
                layerPaint2.setXfermode(dstXfermode);
                // Through this matrix each pixel becomes white, with alpha taken from the source's
                // red channel, and DST_IN then keeps the destination in proportion to that alpha:
                // a red of 255 keeps it fully, a red of 0 removes it.
                float[] colorMatrix = new float[]{0.0F, 0.0F, 0.0F, 0.0F, 255.0F, 0.0F, 0.0F, 0.0F, 0.0F, 255.0F, 0.0F, 0.0F, 0.0F, 0.0F, 255.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F};
                ColorMatrix tmpColorMatrix = new ColorMatrix(colorMatrix);
                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(tmpColorMatrix);
                Paint layerPaint3 = editor.layerPaint;
                layerPaint3.setColorFilter(filter);
                Paint maskPaint2 = new Paint();
                editor.maskPaint = maskPaint2;
                // This matrix turns alpha into opaque gray: R, G and B each take the source alpha
                // and A is set to 255, so a pixel with alpha 128 becomes opaque gray 128.
                float[] fArray = new float[]{0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 255.0F};
                ColorMatrix tmpColorMatrix2 = new ColorMatrix(fArray);
                ColorMatrixColorFilter filter2 = new ColorMatrixColorFilter(tmpColorMatrix2);
                Paint maskPaint3 = editor.maskPaint;
                maskPaint3.setColorFilter(filter2);
                Paint eraserPaint7 = editor.eraserPaint;
                // Strokes start with the shader paint until a tap in ColorSelectionHandler
                // switches brushPaint.
                editor.brushPaint = eraserPaint7;
                Bitmap outputBitmap = editor.sourceBitmap;
                int width = outputBitmap.getWidth();
                int height = outputBitmap.getHeight();
                // The mask bitmap matches the source bitmap's size so the two layers line up pixel
                // for pixel.
                Bitmap maskMutable = Bitmap.createBitmap(width, height, config);
                editor.maskBitmap = maskMutable;
                if (!maskMutable.isMutable()) {
                    Bitmap maskBitmap2 = editor.maskBitmap;
                    Bitmap newMaskT = maskBitmap2.copy(config, true);
                    maskBitmap2.recycle();
                    editor.maskBitmap = newMaskT;
                }

                // canvasWidth takes the larger side of the source; a 1080 by 1920 image gives
                // 1920.
                int midPoint = Math.max(outputBitmap.getWidth(), outputBitmap.getHeight());
                editor.canvasWidth = midPoint;
                Canvas dCanvas = new Canvas(editor.maskBitmap);
                editor.drawCanvas = dCanvas;

                Resources resources = activity.getResources();
                BitmapDrawable sourceBitmapT = new BitmapDrawable(resources, outputBitmap);
                editor.layerDrawables[0] = sourceBitmapT;
                Resources mergedResources = activity.getResources();
                BitmapDrawable maskBitmapT = new BitmapDrawable(mergedResources, editor.maskBitmap);
                editor.layerDrawables[1] = maskBitmapT;

                // LayerDrawable draws index 0 first, so the mask layer is composited over the
                // source image.
                LayerDrawable finalDrawable = new LayerDrawable(editor.layerDrawables);
                ScaleImage imageView = editor.imageView;
                ScaleImage view = imageView;
                imageView.setImageDrawable(finalDrawable);
                // The editor receives touch callbacks from the image view and clicks from undo,
                // redo, cancel and apply.
                view.setOnTouchInterface(editor);
                activity.undoLayout.setOnClickListener(editor);
                activity.redoLayout.setOnClickListener(editor);
                editor.overlayContainer.setOnClickListener(editor);
                editor.frameContainer.setOnClickListener(editor);

                RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                params1.addRule(RelativeLayout.CENTER_HORIZONTAL);
                params1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                params1.setMargins(250, 50, 250, 0);
                RelativeLayout bottomPanel3 = editor.bottomPanel;
                StartPointSeekBar seekBar2 = editor.sizeSeekBar;
                // The seek bar is inserted as child 1 of the bottom panel, 250 pixels in from each
                // side, and the color list is inserted as child 2 below it.
                bottomPanel3.addView(seekBar2, 1, params1);
                RelativeLayout.LayoutParams params2 = AnimationMath.layoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.ALIGN_PARENT_START);
                int seekBarId = editor.sizeSeekBar.getId();
                params2.addRule(RelativeLayout.BELOW, seekBarId);
                params2.setMargins(0, 150, 0, 50);
                RecyclerView recyclerView2 = editor.colorList;
                RelativeLayout bottomPanel2 = editor.bottomPanel;
                bottomPanel2.addView(recyclerView2, 2, params2);
                recyclerView2.setVerticalFadingEdgeEnabled(true);
                int margin = params2.bottomMargin;
                // The list's fading edge length reuses its 50-pixel bottom margin.
                recyclerView2.setFadingEdgeLength(margin);
                int progress = 255;
                // The layer alpha starts at 255, fully opaque, while the seek bar, over its 0 to
                // 100 range, starts at 100, its top.
                editor.alpha = progress;
                editor.sizeSeekBar.setProgress(100.0);
                StartPointSeekBar rangeSeekBar = editor.sizeSeekBar;
                rangeSeekBar.minValue = 0.0;
                rangeSeekBar.maxValue = 100.0;
                // Seek bar changes go to a SeekListener and compare touches go to a
                // CompareTouchListener, both bound to this editor; save and back lose their
                // listeners and the top panel is hidden while the tool is open.
                rangeSeekBar.setOnSeekBarChangeListener(new SeekListener(editor, 5));
                activity.compareLayout.setOnTouchListener(new CompareTouchListener(editor, 4));
                activity.saveLayout.setOnClickListener(null);
                activity.backLayout.setOnClickListener(null);
                activity.topPanel.setVisibility(View.GONE);
                BitmapDrawable[] layerDrawables = editor.layerDrawables;
                BitmapDrawable maskLayer = layerDrawables[1];
                maskLayer.setAlpha(progress);
                View zoomContainer = activity.findViewById(R.id.saveFaceImage);
                zoomContainer.setVisibility(View.VISIBLE);
                // The busy flag and the progress view are cleared again at the end of the build.
                activity.isBusy = false;
                View loadingView2 = activity.progressFrame;
                if (loadingView2 != null) {
                    loadingView2.setVisibility(View.GONE);
                }
                TextView titleView = (TextView) activity.findViewById(R.id.proStickerToolTV);
                titleView.setText(R.string.editor_skin_color);
                return;
            }
        }
    }
}
