/*
 * Gives a view rounded corners by painting over it. The constructor reads a background color and
 * four corner radii from styled attributes; draw fills the background and then erases each corner
 * region outside its arc. The erasing paint uses DST_OUT, so it removes only what is already on
 * the canvas, and draw must run after the view's own content. Corner positions use the target's
 * width and height as they are at each draw.
 */
package app.corner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.bralerix.plugin.R;

import kotlin.jvm.internal.Intrinsics;

public final class CornerDrawer {
    public int backgroundColor;
    public View target;
    public Paint paint;
    public float radiusTopLeft;
    public float radiusTopRight;
    public float radiusBottomLeft;
    public float radiusBottomRight;
    /**
     * Shared fallback radius from attribute index 3, kept even after each corner has read its own
     * value.
     */
    public float defaultRadius;

    public CornerDrawer(Context context, AttributeSet attrs, View view) {
        Intrinsics.checkNotNullParameter(view, "target");
        target = view;
        paint = new Paint();
        // Without attrs or a context, every radius stays 0 and backgroundColor stays 0, so draw
        // paints nothing visible and erases no corner.
        if (attrs != null) {
            TypedArray typedArray = context != null ? context.obtainStyledAttributes(attrs, R.styleable.y) : null;
            if (typedArray != null) {
                // Index 3 is the shared radius, and indexes 4, 5, 1 and 2 override top-left,
                // top-right, bottom-left and bottom-right. Setting only index 3 to 12px gives all
                // four corners 12px.
                float defaultRadius = typedArray.getDimension(3, 0f);
                radiusTopLeft = typedArray.getDimension(4, defaultRadius);
                radiusTopRight = typedArray.getDimension(5, defaultRadius);
                radiusBottomLeft = typedArray.getDimension(1, defaultRadius);
                radiusBottomRight = typedArray.getDimension(2, defaultRadius);
                backgroundColor = typedArray.getColor(0, Color.WHITE);
                this.defaultRadius = defaultRadius;
                // recycle releases the TypedArray, so every read must happen before it.
                typedArray.recycle();
            }
        }
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // DST_OUT keeps the destination only where the source is transparent, so the opaque fill
        // clears pixels to transparent and its white color never shows.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    public final void draw(Canvas canvas) {
        if (canvas != null) {
            // -1 equals Color.WHITE, the attribute default, so a white background is never filled.
            if (backgroundColor != -1) {
                canvas.drawColor(backgroundColor);
            }

            // With r = 10 the path runs (0,10), corner (0,0), (10,0), then back along the oval
            // (0,0,20,20) to (0,10). It encloses the sliver outside the rounded corner.
            if (radiusTopLeft > 0) {
                Path pathTopLeft = new Path();
                pathTopLeft.moveTo(0f, radiusTopLeft);
                pathTopLeft.lineTo(0f, 0f);
                pathTopLeft.lineTo(radiusTopLeft, 0f);
                pathTopLeft.arcTo(new RectF(0f, 0f, radiusTopLeft * 2, radiusTopLeft * 2), -90f, -90f);
                pathTopLeft.close();
                canvas.drawPath(pathTopLeft, paint);
            }

            // The arc runs from (width, r) at 0 degrees back to (width - r, 0).
            if (radiusTopRight > 0) {
                int right = target.getWidth();

                Path pathTopRight = new Path();
                pathTopRight.moveTo(right - radiusTopRight, 0f);
                pathTopRight.lineTo(right + 0f, 0f);
                pathTopRight.lineTo(right + 0f, radiusTopRight);
                pathTopRight.arcTo(new RectF(right - radiusTopRight * 2, 0f, right / 1f, radiusTopRight * 2), 0f, -90f);
                pathTopRight.close();
                canvas.drawPath(pathTopRight, paint);
            }

            // Android measures angles clockwise from the positive x axis. The bottom-left arc
            // sweeps from 90 to 180 degrees, and the bottom-right arc sweeps from 0 to 90.
            if (radiusBottomLeft > 0) {
                int bottom = target.getHeight();

                Path pathBottomLeft = new Path();
                pathBottomLeft.moveTo(0f, bottom - radiusBottomLeft);
                pathBottomLeft.lineTo(0f, bottom + 0f);
                pathBottomLeft.lineTo(radiusBottomLeft, bottom + 0f);
                pathBottomLeft.arcTo(new RectF(0f, bottom - radiusBottomLeft * 2, radiusBottomLeft * 2, bottom / 1f), 90f, 90f);
                pathBottomLeft.close();
                canvas.drawPath(pathBottomLeft, paint);
            }

            if (radiusBottomRight > 0) {
                int right = target.getWidth();
                int bottom = target.getHeight();

                Path pathBottomRight = new Path();
                pathBottomRight.moveTo(right - radiusBottomRight, bottom / 1f);
                pathBottomRight.lineTo(right + 0f, bottom / 1f);
                pathBottomRight.lineTo(right + 0f, bottom - radiusBottomRight);
                pathBottomRight.arcTo(new RectF(right - radiusBottomRight * 2, bottom - radiusBottomRight * 2, right / 1f, bottom / 1f), 0f, 90f);
                pathBottomRight.close();
                canvas.drawPath(pathBottomRight, paint);
            }
            canvas.restore();
        }
    }
}
