/*
 * Plays one of six bitmap effects over a view group, chosen by number, only on Android 7.0 (API
 * 24) and later.
 */
package app.emoji.ui;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import effects.BitmapEffects;

public final class ViewEffectHelper {
    public static void applyEffect(ViewGroup viewGroup, int effectType, Bitmap bitmap, View view) {
        if (!isSdkSupported()) {
            return;
        }
        // Any null argument, or an effectType outside 1 to 6, makes the call a no-op; each effect
        // starts at offset 0, 0.
        if (bitmap != null && view != null && viewGroup != null) {
            switch (effectType) {
                case 1:
                    BitmapEffects.playFirstEffect(viewGroup, bitmap, 0, 0, view);
                    return;
                case 2:
                    BitmapEffects.playSecondEffect(viewGroup, bitmap, 0, 0, view);
                    return;
                case 3:
                    BitmapEffects.playThirdEffect(viewGroup, bitmap, 0, 0, view);
                    return;
                case 4:
                    BitmapEffects.playFourthEffect(viewGroup, bitmap, 0, 0, view);
                    return;
                case 5:
                    BitmapEffects.playFifthEffect(viewGroup, bitmap, 0, 0, view);
                    return;
                case 6:
                    BitmapEffects.playSixthEffect(viewGroup, bitmap, 0, 0, view);
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * True from API level 24 up; below that, applyEffect skips every effect.
     */
    public static boolean isSdkSupported() {
        if (Build.VERSION.SDK_INT < 24) {
            int ignored = com.facebook.appevents.l_2.b_3;
            return false;
        }
        return true;
    }
}
