/*
 * On each draw pass the radii are clamped, a path is built inset by half the stroke width, and
 * that path is filled, used to clip the children, and finally stroked on top of them. Every setter
 * stores its value and invalidates, so the next pass picks it up. The path, rectangle and paints
 * are fields reused on every pass. A foreground drawable can be turned on as a touch ripple.
 */
package pl.nortalor.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A ConstraintLayout drawn as a rounded rectangle: filled, optionally stroked, children clipped to
 * it. Radii larger than half the shorter side are cut down to it.
 */
public class RoundedCornersLayout extends ConstraintLayout {
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private int fillColor = Color.TRANSPARENT;
    private int strokeColor = Color.TRANSPARENT;
    private int strokeWidth;
    private int cornerRadiusTL, cornerRadiusTR, cornerRadiusBR, cornerRadiusBL;

    public RoundedCornersLayout(Context context) {
        this(context, null);
    }

    public RoundedCornersLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedCornersLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strokePaint.setStyle(Paint.Style.STROKE);
        // ViewGroups skip their own draw step by default; clearing that flag lets the full draw
        // pass run for this layout.
        setWillNotDraw(false);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The stroke is centred on the path, so insetting by half its width keeps it inside the
        // view; e.g. width 4 puts the path 2 px from each edge.
        float inset = strokeWidth / 2f;
        // Measured on the full view; e.g. 100 by 60 px with radius 40 gives a corner of 30.
        float max = Math.min(getWidth(), getHeight()) / 2f;
        float tl = Math.min(cornerRadiusTL, max), tr = Math.min(cornerRadiusTR, max);
        float br = Math.min(cornerRadiusBR, max), bl = Math.min(cornerRadiusBL, max);
        rect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        path.reset();
        // The array holds x and y radii for the corners in the order top-left, top-right,
        // bottom-right, bottom-left.
        path.addRoundRect(rect, new float[]{tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
        fillPaint.setColor(fillColor);
        // Drawn before the children, so the fill lies under them.
        canvas.drawPath(path, fillPaint);
        // Saving and restoring keeps the clip from reaching the stroke drawn afterwards.
        int save = canvas.save();
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
        // Drawn after the children, so the outline sits over them; a Paint with width 0 would draw
        // a hairline, and that case draws nothing instead.
        if (strokeWidth > 0) {
            strokePaint.setColor(strokeColor);
            strokePaint.setStrokeWidth(strokeWidth);
            canvas.drawPath(path, strokePaint);
        }
    }

    public boolean isRippleEnabled() {
        // Any foreground counts, including one set through setForeground directly.
        return getForeground() != null;
    }

    /** Shows the theme's touch ripple over the children while enabled. */
    public void setRippleEnabled(boolean enabled) {
        TypedValue value = new TypedValue();
        // Resolves the theme attribute to its drawable resource, which is loaded anew on each
        // enable.
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true);
        setForeground(enabled ? getContext().getDrawable(value.resourceId) : null);
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
        invalidate();
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        invalidate();
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
    }

    public void setStrokeWidth(float strokeWidth) {
        // The fraction is dropped, e.g. 2.7 becomes 2.
        setStrokeWidth((int) strokeWidth);
    }

    /**
     * Returns only the top-left radius, which matches the others only while all four were set
     * alike.
     */
    public int getCornerRadius() {
        return cornerRadiusTL;
    }

    public void setCornerRadius(int radius) {
        cornerRadiusTL = cornerRadiusTR = cornerRadiusBR = cornerRadiusBL = radius;
        invalidate();
    }

    public int getCornerRadiusTL() {
        return cornerRadiusTL;
    }

    public void setCornerRadiusTL(int radius) {
        cornerRadiusTL = radius;
        invalidate();
    }

    public int getCornerRadiusTR() {
        return cornerRadiusTR;
    }

    public void setCornerRadiusTR(int radius) {
        cornerRadiusTR = radius;
        invalidate();
    }

    public int getCornerRadiusBR() {
        return cornerRadiusBR;
    }

    public void setCornerRadiusBR(int radius) {
        cornerRadiusBR = radius;
        invalidate();
    }

    public int getCornerRadiusBL() {
        return cornerRadiusBL;
    }

    public void setCornerRadiusBL(int radius) {
        cornerRadiusBL = radius;
        invalidate();
    }
}
