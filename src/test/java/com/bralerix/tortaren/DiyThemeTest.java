/*
 * Drives the DIY theme flow through real activities under Robolectric. makeDiyTheme writes a
 * one-colour PNG and hands its content URI to the DIY screen as the picker result. It then runs
 * the crop screen from the intent the DIY screen starts, returns the crop result, builds the save
 * screen from the next started intent, and clicks unlock and save-apply. The test makes a blue
 * theme and a red theme, then checks the tryout intent, that the two backgrounds differ, the
 * colours in the keyboard's theme guide, and that replaying the first theme's tryout marks it
 * applied. settleUntil waits on background work by sleeping in real time and draining the main
 * looper.
 */
package com.bralerix.tortaren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.emoji.ui.ExtraRouter;
import board.panel.ClipboardKeys;
import com.android.inputmethod.latin.LatinIME;
import board.menu.ThemeGuideModule;

import org.robolectric.RuntimeEnvironment;

import androidx.core.content.FileProvider;

import com.bralerix.tortaren.crop.ImageCropActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.ikeyboard.theme.blue.paris.butterfly.R;

import customtheme.CustomTheme;
import theme.AppSettingsHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A photo picked in the DIY screen is cropped and saved, the DIY theme saved, applied and opened in the tryout; each DIY theme keeps its background and shows it in the theme guide. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DiyThemeTest {
    /**
     * Polls at most 300 times, with a 10 ms real sleep and a main-looper drain each time, about 3
     * s in all. On timeout it returns quietly, so the caller's next assertion is what fails.
     */
    private static void settleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Picks a photo of one colour, crops it, saves the DIY theme and applies it; gives the save screen. */
    private static DiyThemeSaveActivity makeDiyTheme(Context context, int color) throws Exception {
        File photo = new File(context.getFilesDir(), "photo.png");
        // A single fill colour means any pixel of any crop has that colour, which the theme guide
        // check at the end relies on.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // PNG is lossless and ignores the quality argument, so the saved colour stays exact.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        TortaRenActivity diy = Robolectric.buildActivity(TortaRenActivity.class, TortaRenActivity.createIntent(context, "home")).setup().get();
        diy.findViewById(R.id.diyPickPhoto).performClick();
        // Pops the recorded start-for-result intent, which must be a GET_CONTENT picker.
        Intent pick = shadowOf(diy).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // getUriForFile throws if no path configured for that authority covers the file, so
        // photo.png has to sit in the files dir.
        shadowOf(diy).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(FileProvider.getUriForFile(context, context.getPackageName() + ".provider.files", photo)));
        // The picker result makes the DIY screen start the crop screen for result. This one intent
        // builds the crop activity and, at the hand-back below, matches its request.
        Intent cropIntent = shadowOf(diy).getNextStartedActivityForResult().intent;
        ImageCropActivity crop = Robolectric.buildActivity(ImageCropActivity.class, cropIntent).setup().get();
        // The crop screen loads the photo asynchronously, so the crop button is pressed only once
        // its view model holds the bitmap.
        settleUntil(() -> crop.getViewModel().bitmap.getValue() != null);
        crop.findViewById(R.id.cropButton).performClick();
        settleUntil(() -> shadowOf(crop).getResultIntent() != null);
        assertNotNull(shadowOf(crop).getResultIntent().getData());
        shadowOf(diy).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());

        // Once the crop result arrives, the DIY screen starts the save screen with a plain start,
        // and the save activity is built from that intent.
        DiyThemeSaveActivity save = Robolectric.buildActivity(DiyThemeSaveActivity.class, shadowOf(diy).getNextStartedActivity()).setup().get();
        // Unlock is clicked before save-apply, in the order the screen is used.
        save.findViewById(R.id.tvAdUnlock).performClick();
        save.findViewById(R.id.tvDiyThemeSaveApply).performClick();
        return save;
    }

    @Test
    public void cropSaveApplyAndTry() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DiyThemeSaveActivity save = makeDiyTheme(context, Color.BLUE);
        Intent tryout = shadowOf(save).getNextStartedActivity();
        assertEquals(TryoutKeyboardActivity.class.getName(), tryout.getComponent().getClassName());
        // 0 is only the fallback for a missing extra, so this also proves the extra is set.
        assertEquals(4, tryout.getIntExtra("key_tryout_type", 0));
        assertEquals(save.getViewModel().theme.packageName, tryout.getStringExtra("key_package_name"));

        // A second DIY theme (now the applied one) leaves the first its own background.
        CustomTheme second = makeDiyTheme(context, Color.RED).getViewModel().theme;
        // Both themes come from the same photo.png path, so this checks that the first theme's
        // config still holds its own background after the second is made.
        assertNotEquals(save.getViewModel().theme.config.background, second.config.background);
        // The keyboard's theme guide (under the keyboard stand-in) shows each DIY theme with its own picture.
        LatinIME ime = Robolectric.buildService(LatinIME.class).create().get();
        // Putting the IME's input view into a plain activity attaches it to a window, so the panel
        // can lay out.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(ime.onCreateInputView());
        ExtraRouter.openPanel(ClipboardKeys.BOARD_THEME_GUIDE, null);
        shadowOf(Looper.getMainLooper()).idle();
        // The opened panel is read back from ExtraRouter and cast to ThemeGuideModule to reach its
        // grid.
        RecyclerView grid = ((ThemeGuideModule) ExtraRouter.getPanel(ClipboardKeys.BOARD_THEME_GUIDE)).guideView.findViewById(R.id.themeRV);
        Set<String> shown = new HashSet<>();
        // Only attached children are sampled. A blue pixel (0,0,255) has blue 255 > 200 and maps
        // to "blue". A red one (255,0,0) has blue 0 and red 255 and maps to "red". Anything else
        // maps to "other".
        for (int i = 0; i < grid.getChildCount(); i++) {
            ImageView preview = grid.getChildAt(i).findViewById(R.id.themePreviewIV);
            int pixel = ((BitmapDrawable) preview.getDrawable()).getBitmap().getPixel(5, 5);
            shown.add(Color.blue(pixel) > 200 ? "blue" : Color.red(pixel) > 200 ? "red" : "other");
        }
        // The set collapses duplicates, so this proves both colours appear and no "other" preview
        // does, but not how many of each.
        assertEquals(Set.of("blue", "red"), shown);
        // The first one opened in the try-out is applied again.
        TryoutKeyboardActivity activity = Robolectric.buildActivity(TryoutKeyboardActivity.class, tryout).setup().get();
        assertEquals(Boolean.TRUE, activity.getViewModel().themeApplied.getValue());
        assertTrue(AppSettingsHolder.SettingsHolder.INSTANCE.isAppliedTheme(save.getViewModel().theme.packageName));
    }
}
