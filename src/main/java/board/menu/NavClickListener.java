/*
 * Handles navigation clicks for six kinds of owner. The constructor stores the owner and a kind,
 * and onClick casts the owner to the type that kind expects. Kind 0 closes the theme panel, and
 * kinds 1 and 3 forward the click to another view. Kind 2 opens the main menu, kind 4 opens app
 * settings, and any other kind finishes the owning activity.
 */
package board.menu;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.FragmentActivity;

import charge.ChargeFragment;
import app.emoji.ui.ExtraRouter;
import entrypresenters.MoreEntryPresenter;
import board.panel.ClipboardKeys;
import board.render.EntryPresenter;

import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.blue.paris.butterfly.R;
import com.bralerix.ui.BaseActivity;
import com.bralerix.ui.LanguageChooserActivity;
import com.bralerix.ui.settings.AppSettingsActivity;

import clipboard.ClipboardModule;
import keyboard.KeyboardInfo;
import strip.StripStateProvider;
import tracking.InputMethodTracker;

import org.greenrobot.eventbus.EventBus;

/**
 * Click listener shared by several views; {@code kind} selects the action.
 */
public final class NavClickListener implements View.OnClickListener {

    /**
     * Kinds 5 and above, and negative kinds, use the default branch.
     */
    private final int kind;

    private final Object owner;

    @Override
    public void onClick(View v) {
        switch (this.kind) {
            case 0:
                ExtraRouter.closePanel(ClipboardKeys.BOARD_THEME);
                break;
            case 1:
                View button = ((ClipboardModule) this.owner).button;
                if (button != null) {
                    button.performClick();
                }
                break;
            case 2:
                EntryPresenter self = (MoreEntryPresenter) this.owner;
                // BoardMenuModule.onShow sets KeyboardInfo.menuShowing and onHide clears it, so a
                // tap while the menu is showing does nothing. Before opening, composing text is
                // finished and the strip state refreshed. When an editor is attached, its package
                // is recorded with code 4. After opening, the entry's red dot is hidden.
                if (!KeyboardInfo.menuShowing) {
                    com.google.gson.internal.b.finishComposingText();
                    StripStateProvider.getInstance().refresh();
                    EditorInfo editorInfo = LatinIME.instance.getCurrentInputEditorInfo();
                    if (editorInfo != null) {
                        InputMethodTracker.getInstance().record(4, editorInfo.packageName);
                    }
                    ExtraRouter.openPanel(ClipboardKeys.BOARD_MENU, null);
                    androidx.renderscript.EventBusPoster.post(3, null, EventBus.getDefault());
                    self.binder.findView(R.id.entry_red_dot).setVisibility(View.INVISIBLE);
                }
                break;
            case 3:
                LanguageChooserActivity.ViewHolder holder = (
                        LanguageChooserActivity.ViewHolder) this.owner;
                holder.clickView.performClick();
                break;
            case 4:
                ChargeFragment chargeFragment = (ChargeFragment) this.owner;
                AppSettingsActivity.Companion settingsCompanion = AppSettingsActivity.Companion;

                FragmentActivity activity = chargeFragment.requireActivity();
                settingsCompanion.start(activity);
                break;
            default:
                // The owner must be an AppSettingsActivity here; the click only finishes it.
                BaseActivity baseActivity = (AppSettingsActivity) this.owner;
                baseActivity.finish();
        }
    }

    public NavClickListener(Object owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }
}
