/*
 * Keeps a double value and maps it linearly onto the track between left() and right(), which sit
 * one thumb radius inside the padding so the thumb stays within the view. Touches run the inverse
 * mapping in trackTo, clamped to the track ends, and report a change only when the rounded
 * progress moves. onDraw paints the track, the coloured segment from the start point to the value,
 * and the thumb.
 */
package body.editor.bodyshape.perfectbody.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import app.editor.brush.SchemaHelper;
import app.editor.brush.SeekListener;
import app.editor.brush.SeekStartKt;

/**
 * Slider whose bar is drawn from a start point (0, or the range's end nearest to it) to the
 * thumb, so that values below and above the start read as opposite directions. The range is
 * min..max, or minValue..maxValue when min and max keep their defaults. Touching it tells the
 * listener (a SchemaHelper, or a SeekListener wrapping one) that a change starts, each whole-step
 * change of the value, and the release; setProgress tells no one and keeps the value as given,
 * since the tools set it before the range. The bar keeps its own height (36 dp), also when laid
 * out MATCH_PARENT, within what the parent allows.
 */
public class StartPointSeekBar extends View {
    /**
     * The defaults double as an unset marker: while min and max are exactly -50 and 50, minValue
     * and maxValue give the range.
     */
    public double min = -50.0;
    public double max = 50.0;
    public double minValue = -50.0;
    public double maxValue = 50.0;

    /**
     * setProgress does not clamp it and neither does xOf, so a value outside the range puts the
     * thumb past the track end.
     */
    private double value;
    /**
     * Only a SeekListener or a SchemaHelper is acted on; any other object is stored and ignored.
     */
    private Object listener;
    private boolean tracking;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;

    public StartPointSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        thumbRadius = 10f * density;
        trackPaint.setColor(Color.parseColor("#C6CDE0"));
        trackPaint.setStrokeWidth(3f * density);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        rangePaint.setColor(Color.parseColor("#3BE8B4"));
        rangePaint.setStrokeWidth(3f * density);
        rangePaint.setStrokeCap(Paint.Cap.ROUND);
        thumbPaint.setColor(Color.WHITE);
        setFocusable(true);
    }

    public void setOnSeekBarChangeListener(Object listener) {
        this.listener = listener;
    }

    public long getProgress() {
        // Rounds half up: 2.5 gives 3, -2.5 gives -2.
        return Math.round(value);
    }

    public void setProgress(double progress) {
        value = progress;
        invalidate();
    }

    private boolean defaultRange() {
        return min == -50.0 && max == 50.0;
    }

    private double rangeMin() {
        return defaultRange() ? minValue : min;
    }

    private double rangeMax() {
        return defaultRange() ? maxValue : max;
    }

    private SchemaHelper helper() {
        if (listener instanceof SeekListener) {
            return ((SeekListener) listener).helper;
        }
        return listener instanceof SchemaHelper ? (SchemaHelper) listener : null;
    }

    private float left() {
        return getPaddingLeft() + thumbRadius;
    }

    private float right() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float xOf(double v) {
        double span = rangeMax() - rangeMin();
        // A zero-width range puts every value at the left end; with left 30, right 330 and range
        // -50..50, the value 0 maps to 180.
        double fraction = span == 0 ? 0 : (v - rangeMin()) / span;
        return (float) (left() + fraction * (right() - left()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, getResources().getDisplayMetrics());
        int height = wanted + getPaddingTop() + getPaddingBottom();
        // Height is the 36 dp bar plus padding, capped by the parent's size unless unspecified, so
        // MATCH_PARENT does not stretch it; at density 2 that is 72 px plus padding.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? height
                        : Math.min(height, MeasureSpec.getSize(heightMeasureSpec)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        canvas.drawLine(left(), y, right(), y, trackPaint);
        // The start is 0 clamped into the range: for 10..50 it is 10, for -50..-5 it is -5.
        double start = Math.max(rangeMin(), Math.min(rangeMax(), 0.0));
        canvas.drawLine(xOf(start), y, xOf(value), y, rangePaint);
        thumbPaint.setAlpha(isEnabled() ? 255 : 120);
        canvas.drawCircle(xOf(value), y, thumbRadius, thumbPaint);
        canvas.drawCircle(xOf(value), y, thumbRadius * 0.45f, rangePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar consumes nothing, so touches pass on.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                tracking = true;
                ViewParent parent = getParent();
                if (parent != null) {
                    // Keeps a scrolling parent from taking over the drag.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                SchemaHelper helper = helper();
                if (helper != null) {
                    // The start hook runs before the first trackTo, so the listener hears of the
                    // start before the first change.
                    SeekStartKt.onSeekStart(helper, this);
                }
                trackTo(event.getX());
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                if (tracking) {
                    trackTo(event.getX());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (tracking) {
                    // A cancel leaves the value where the last move put it; both cases still end
                    // with onSeekBarReady.
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        trackTo(event.getX());
                    }
                    tracking = false;
                    SchemaHelper helper = helper();
                    if (helper != null) {
                        helper.onSeekBarReady(this);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void trackTo(float x) {
        float width = right() - left();
        // With left 30 and right 330, x = 105 gives fraction 0.25, so range -50..50 yields -25; an
        // x beyond either end clamps to it.
        double fraction = width <= 0 ? 0 : Math.max(0, Math.min(1, (x - left()) / width));
        long before = getProgress();
        value = rangeMin() + fraction * (rangeMax() - rangeMin());
        invalidate();
        // Moves within one rounded step, such as 10.2 to 10.4, notify nobody.
        if (getProgress() != before) {
            SchemaHelper helper = helper();
            if (helper != null) {
                helper.onProgressChanged(this, getProgress());
                // The view named by the helper is redrawn as well, when there is one.
                View shown = SeekStartKt.seekTargetView(helper);
                if (shown != null) {
                    shown.invalidate();
                }
            }
        }
    }
}
