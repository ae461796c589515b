package app.tattoo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import app.util.DisplayUtils;

/**
 * The eraser's magnifier. TattooEditView.updateShaderView hands it a paint whose shader already
 * puts the touched point at the circle's centre, 75 dp from the top and from the left edge (or the
 * screen's right edge when leftSide is false). It shows while a finger erases.
 */
public final class ShaderPreviewView extends View {
    public boolean active;
    public boolean leftSide = true;
    public boolean hidden = true;
    public Paint paint;
    public int radius;
    public float rotation;
    public final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShaderPreviewView(Context context) {
        super(context);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.WHITE);
        ringPaint.setStrokeWidth(DisplayUtils.dpToPx(context, 2));
    }

    public final void setShaderVisiblity(boolean visible) {
        this.hidden = !visible;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (hidden || !active || paint == null) {
            return;
        }
        float offset = DisplayUtils.dpToPx(getContext(), 75);
        // The same screen width as TattooEditView uses to place the shader.
        float centerX = leftSide ? offset : getResources().getDisplayMetrics().widthPixels - offset;
        // The content was un-rotated to sample the sticker; turning it back shows it as on screen.
        canvas.save();
        canvas.rotate(rotation, centerX, offset);
        canvas.drawCircle(centerX, offset, radius, paint);
        canvas.restore();
        canvas.drawCircle(centerX, offset, radius, ringPaint);
    }
}
