/*
 * Stand-in for the crop view of the Scissors library (com.lyft:scissors, served only from jcenter,
 * not from Maven Central). It shows a bitmap scaled to cover the view, draws the crop border around
 * the view's area, and crop() returns the part of the bitmap inside that border.
 */
package com.lyft.android.scissors;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CropBorderView extends AppCompatImageView {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;

    public CropBorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(4f);
        borderPaint.setColor(Color.WHITE);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        this.bitmap = bm;
        super.setImageBitmap(bm);
    }

    /** The centred part of the bitmap with the view's aspect ratio; null without a bitmap. */
    public Bitmap crop() {
        if (bitmap == null) {
            return null;
        }
        int viewWidth = getWidth() > 0 ? getWidth() : bitmap.getWidth();
        int viewHeight = getHeight() > 0 ? getHeight() : bitmap.getHeight();
        float ratio = viewWidth / (float) viewHeight;
        int width = bitmap.getWidth();
        int height = Math.round(width / ratio);
        if (height > bitmap.getHeight()) {
            height = bitmap.getHeight();
            width = Math.round(height * ratio);
        }
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(2f, 2f, getWidth() - 2f, getHeight() - 2f, borderPaint);
    }
}
