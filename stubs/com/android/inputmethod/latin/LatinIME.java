// Stand-in for the keyboard host program (the input method service that loads this app's panels).
// The keyboard itself is not rebuilt here: this service keeps the members the app calls, makes the
// container the app's panels are shown in (ExtraRouter), registers the panels (input, menu, theme,
// theme guide) and opens its input panel there, shows the app's sticker panel and cool-font menu,
// plays the key sound of a pressed key and types into the editor it is attached to, or into the
// search bar while that holds the keyboard (input.FunctionSearchController's bridge).
package com.android.inputmethod.latin;

import android.inputmethodservice.InputMethodService;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.Item;
import com.bralerix.inputmethod.keyboard.Sticker2ContentView;
import com.bralerix.zallerio.model.ZalleRioActionItem;
import com.bralerix.zallerio.model.ZalleRioItem;
import com.bralerix.zallerio.model.ZalleRioResouce;
import com.ikeyboard.theme.blue.paris.butterfly.R;

import app.emoji.ui.ExtraRouter;
import app.sound.SoundManager;
import app.ui.observers.ZalleRioManager;
import board.menu.BoardInputHolder;
import board.menu.BoardMenuModule;
import board.menu.ThemeGuideModule;
import board.menu.ThemeMenuModule;
import board.panel.ClipboardKeys;
import input.FunctionSearchController;
import inputsession.InputMethodSession;
import zallerio.ZalleRioAdapter;

import java.util.ArrayList;
import java.util.List;

public class LatinIME extends InputMethodService {
    /** The running keyboard, under the names the app reads it by. */
    public static LatinIME j;
    public static LatinIME sInstance;
    public static LatinIME instance;

    public final ViewHolder viewHolder = new ViewHolder();
    /** Where the app's panels are shown. */
    public FrameLayout panelContainer;
    public Sticker2ContentView stickerView;
    private InputConnection editorConnection;
    private EditorInfo editorInfo;

    public static final class ViewHolder {
        public View searchBackgroundView;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        j = sInstance = instance = this;
        InputMethodSession.INSTANCE.inputService = this;
    }

    @Override
    public View onCreateInputView() {
        // A new input view replaces the old one: the panels of the old one close, and its search
        // bar lets go of the keyboard.
        for (int key : new int[]{ClipboardKeys.BOARD_THEME_GUIDE, ClipboardKeys.BOARD_THEME, ClipboardKeys.BOARD_MENU, ClipboardKeys.BOARD_INPUT}) {
            ExtraRouter.closePanel(key);
        }
        InputMethodSession.INSTANCE.clear();
        panelContainer = new FrameLayout(new ContextThemeWrapper(this, R.style.KBAppTheme));
        ExtraRouter.attach(panelContainer.getContext(), panelContainer);
        ExtraRouter.register(ClipboardKeys.BOARD_INPUT, BoardInputHolder::new);
        ExtraRouter.register(ClipboardKeys.BOARD_MENU, BoardMenuModule::new);
        ExtraRouter.register(ClipboardKeys.BOARD_THEME, ThemeMenuModule::new);
        ExtraRouter.register(ClipboardKeys.BOARD_THEME_GUIDE, ThemeGuideModule::new);
        ExtraRouter.openPanel(ClipboardKeys.BOARD_INPUT, null);
        return panelContainer;
    }

    /** Types into editor from now on, as the system does when an editor gets the focus. */
    public void attachEditor(EditText editor) {
        editorInfo = new EditorInfo();
        editorInfo.packageName = editor.getContext().getPackageName();
        editorConnection = editor.onCreateInputConnection(editorInfo);
    }

    @Override
    public InputConnection getCurrentInputConnection() {
        InputConnection search = FunctionSearchController.INSTANCE.inputBridge.getInputConnection();
        if (search != null) {
            return search;
        }
        return editorConnection != null ? editorConnection : super.getCurrentInputConnection();
    }

    /** A key of the keys view pressed: its sound, then its text typed. */
    public void onKeyPress(int keyId, CharSequence text) {
        SoundManager.getInstance().playKeySound(keyId);
        InputConnection connection = getCurrentInputConnection();
        if (connection != null && text != null) {
            connection.commitText(text, 1);
        }
    }

    @Override
    public EditorInfo getCurrentInputEditorInfo() {
        return editorInfo != null ? editorInfo : super.getCurrentInputEditorInfo();
    }

    /** The sticker panel with the stickers of group key. */
    public Sticker2ContentView showStickerGroup(String key) {
        if (panelContainer == null) {
            onCreateInputView();
        }
        if (stickerView == null) {
            stickerView = new Sticker2ContentView(panelContainer.getContext());
            panelContainer.addView(stickerView);
        }
        stickerView.show();
        stickerView.setSticker2GroupKey(key);
        return stickerView;
    }

    /** The cool-font menu: its two action items (my fonts, more fonts), then the fonts the app holds. */
    public RecyclerView showCoolFontMenu() {
        if (panelContainer == null) {
            onCreateInputView();
        }
        List<Item> items = new ArrayList<>();
        items.add(new ZalleRioActionItem(R.color.app_main_color, true, R.drawable.placeholder_icon, "nomal"));
        items.add(new ZalleRioActionItem(R.color.app_main_color, true, R.drawable.more_option_button_inner, "recom"));
        for (ZalleRioResouce resource : ZalleRioManager.getInstance().getResources()) {
            items.add(new ZalleRioItem(resource));
        }
        RecyclerView menu = new RecyclerView(panelContainer.getContext());
        menu.setLayoutManager(new LinearLayoutManager(menu.getContext()));
        menu.setAdapter(new ZalleRioAdapter(items, "keyboard"));
        panelContainer.addView(menu);
        return menu;
    }

    @Override
    public void onDestroy() {
        j = sInstance = instance = null;
        InputMethodSession.INSTANCE.inputService = null;
        super.onDestroy();
    }
}
