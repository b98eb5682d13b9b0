/*
 * Each public effect calls play, which adds a new ImageView the size of the pressed view to group.
 * It places the image at the view's position plus x and y and returns its animator with a 400 ms
 * duration and an end listener already attached. The caller chains the target values, and
 * ViewPropertyAnimator starts the animation by itself on the next frame. The listener removes the
 * image when the animation ends, so each call adds nothing lasting to group.
 */
package effects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;

/**
 * Key-press effects: a copy of the bitmap shown over the pressed view (offset by x, y) inside
 * group, animated one of six ways, then removed.
 */
public final class BitmapEffects {
    private static final long DURATION = 400L;

    private BitmapEffects() {
    }

    /** Rises and fades. */
    public static void playFirstEffect(ViewGroup group, Bitmap bitmap, int x, int y, View view) {
        // Moves up by one view height while alpha goes to 0; for a 120 px key the image rises 120
        // px.
        play(group, bitmap, x, y, view).translationYBy(-view.getHeight()).alpha(0.0F);
    }

    /** Grows and fades. */
    public static void playSecondEffect(ViewGroup group, Bitmap bitmap, int x, int y, View view) {
        play(group, bitmap, x, y, view).scaleX(2.0F).scaleY(2.0F).alpha(0.0F);
    }

    /** Spins and fades. */
    public static void playThirdEffect(ViewGroup group, Bitmap bitmap, int x, int y, View view) {
        play(group, bitmap, x, y, view).rotation(360.0F).alpha(0.0F);
    }

    /** Falls and fades. */
    public static void playFourthEffect(ViewGroup group, Bitmap bitmap, int x, int y, View view) {
        play(group, bitmap, x, y, view).translationYBy(view.getHeight()).alpha(0.0F);
    }

    /** Shrinks away. */
    public static void playFifthEffect(ViewGroup group, Bitmap bitmap, int x, int y, View view) {
        play(group, bitmap, x, y, view).scaleX(0.0F).scaleY(0.0F);
    }

    /** Drifts sideways and fades. */
    public static void playSixthEffect(ViewGroup group, Bitmap bitmap, int x, int y, View view) {
        play(group, bitmap, x, y, view).translationXBy(view.getWidth()).alpha(0.0F);
    }

    private static ViewPropertyAnimator play(ViewGroup group, Bitmap bitmap, int x, int y, View view) {
        ImageView image = new ImageView(group.getContext());
        image.setImageBitmap(bitmap);
        // Uses the view's current width and height; a view that has not been laid out yet gives 0,
        // and the image then takes no space.
        group.addView(image, new ViewGroup.LayoutParams(view.getWidth(), view.getHeight()));
        // view.getX and getY are relative to the view's own parent, so the image lines up only
        // when group uses that same coordinate space.
        image.setX(view.getX() + x);
        image.setY(view.getY() + y);
        return image.animate().setDuration(DURATION).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                group.removeView(image);
            }
        });
    }
}
