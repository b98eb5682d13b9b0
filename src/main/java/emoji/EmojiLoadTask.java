package emoji;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextPaint;

import com.bralerix.inputmethod.keyboard.emoji.EmojiIconView;
import com.ikeyboard.theme.blue.paris.butterfly.R;

/**
 * Draws an emoji text into a bitmap of the view's side (its width when no side is set) and hands
 * it to the view on the main thread, unless the view asked for another text meanwhile (its tag).
 */
public final class EmojiLoadTask implements Runnable {
    public final EmojiIconView view;
    public final String text;

    public EmojiLoadTask(EmojiIconView view, String text) {
        this.view = view;
        this.text = text;
    }

    @Override
    public void run() {
        int side = view.getSide() > 0 ? view.getSide() : view.getWidth();
        if (side <= 0) {
            return;
        }
        TextPaint paint = new TextPaint(view.getPaint());
        paint.setTextSize(side * 0.8F);
        paint.setTextAlign(android.graphics.Paint.Align.CENTER);
        Bitmap bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        float baseline = side / 2.0F - (paint.descent() + paint.ascent()) / 2.0F;
        canvas.drawText(text, side / 2.0F, baseline, paint);
        view.post(() -> {
            if (text.equals(view.getTag(R.id.emoji_icon_tag_key1))) {
                view.setBitMap(bitmap);
                view.invalidate();
            } else {
                bitmap.recycle();
            }
        });
    }
}
