/*
 * Stand-in for the keyboard host program's key view (com.bralerix.plugin.keyboard.KeyboardView),
 * which the app's preview layouts place inside KeyboardPreviewView. The real one renders the
 * keyboard of the applied theme; this one draws the plain rows of letter keys.
 */
package com.bralerix.plugin.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class KeyboardView extends View {
    private static final String[] ROWS = {"qwertyuiop", "asdfghjkl", "zxcvbnm"};
    private final Paint keyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        keyPaint.setColor(Color.argb(160, 255, 255, 255));
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float rowHeight = getHeight() / (float) ROWS.length;
        float keyWidth = getWidth() / 10f;
        textPaint.setTextSize(rowHeight * 0.4f);
        for (int r = 0; r < ROWS.length; r++) {
            String row = ROWS[r];
            float left = (getWidth() - keyWidth * row.length()) / 2f;
            for (int i = 0; i < row.length(); i++) {
                rect.set(left + i * keyWidth + 3, r * rowHeight + 3, left + (i + 1) * keyWidth - 3, (r + 1) * rowHeight - 3);
                canvas.drawRoundRect(rect, 6, 6, keyPaint);
                canvas.drawText(String.valueOf(row.charAt(i)), rect.centerX(), rect.centerY() + rowHeight * 0.15f, textPaint);
            }
        }
    }
}
