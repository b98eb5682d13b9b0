/*
 * Renders an icon from a bitmap that is loaded in the background. setText stores the text, tags
 * the view with it and submits an EmojiLoadTask to the shared EmojiLoader executor. The bitmap is
 * set separately through setBitMap, and onDraw paints it. The paint is built lazily on the first
 * getPaint call, so setTextColor and setTypeface must be called before the first draw to have any
 * effect on it.
 */
package com.bralerix.inputmethod.keyboard.emoji;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import emoji.EmojiLoadTask;
import emoji.EmojiLoader;

import com.ikeyboard.theme.blue.paris.butterfly.R;

public class EmojiIconView extends View {
    public int side;
    public TextPaint paint;
    public Bitmap bitmap;
    public Typeface typeface;
    public int textColor;
    public String text;

    public EmojiIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(final String text) {
        // A load is started only when the stored text is empty or differs from the new value, so
        // setting the same non-empty text twice submits one task; passing null or "" just clears
        // the stored text.
        if (TextUtils.isEmpty(this.text) || !this.text.equals(text)) {
            this.text = text;
            if (!TextUtils.isEmpty(text)) {
                EmojiLoader loader = EmojiLoader.getInstance();
                String current = this.text;
                // The tag under emoji_icon_tag_key1 always holds the most recently requested text,
                // and it is set before the task is submitted.
                setTag(R.id.emoji_icon_tag_key1, current);
                loader.executor.submit(new EmojiLoadTask(this, current));
            }
            return;
        }

    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public TextPaint getPaint() {
        if (paint == null) {
            paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            Context context = getContext();
            Resources resources;
            if (context == null) {
                resources = Resources.getSystem();
            } else {
                resources = context.getResources();
            }
            // COMPLEX_UNIT_PX returns the value unchanged, so the text size is 0 px; the paint
            // serves only bitmap drawing here.
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 0, resources.getDisplayMetrics()));
            paint.setColor(textColor);
            paint.setTypeface(typeface);
        }
        return paint;
    }

    public int getSide() {
        return side;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skipping a recycled bitmap avoids the runtime exception Canvas throws when asked to draw
        // one.
        if (this.bitmap != null && !this.bitmap.isRecycled()) {
            // The bitmap is drawn unscaled at the top-left corner; side plays no part in drawing.
            canvas.drawBitmap(this.bitmap, 0, 0, getPaint());
        }
    }

    public void setBitMap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setSide(int side) {
        this.side = side;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }
}
