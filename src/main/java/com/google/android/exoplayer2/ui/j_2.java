package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.emoji.ui.ExtraRouter;
import board.panel.ClipboardKeys;

import bundle.Bundles;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.bralerix.ui.entry.EntryActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;

/**
 * The app's click listener under this short name (not part of ExoPlayer); kind picks the action.
 */
public final class j_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public j_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1: {
                // Keyboard theme menu, theme button: closes the menu and opens the app's themes.
                ExtraRouter.closePanel(ClipboardKeys.BOARD_THEME);
                Context context = view.getContext();
                Intent intent = new Intent(context.getApplicationContext(), EntryActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return;
            }
            default: {
                // Try-out screen, "activate": opens keyboard setup; its result returns to the screen.
                TryoutKeyboardActivity activity = (TryoutKeyboardActivity) this.target;
                activity.resultLauncher.launch(SetupKeyboardActivity.intentBuilder.createIntent(activity, Bundles.create()));
            }
        }
    }
}
