// Stand-in for the keyboard host program (the input method service that loads this app's panels).
// The keyboard itself is not rebuilt here: this service keeps the members the app calls, makes the
// container the app's panels are shown in (ExtraRouter) and opens its input panel there, shows the
// app's sticker panel, and types into the editor it is attached to.
package com.android.inputmethod.latin;

import android.inputmethodservice.InputMethodService;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.bralerix.inputmethod.keyboard.Sticker2ContentView;
import com.ikeyboard.theme.blue.paris.butterfly.R;

import app.emoji.ui.ExtraRouter;
import board.menu.BoardInputHolder;
import board.panel.ClipboardKeys;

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
    }

    @Override
    public View onCreateInputView() {
        panelContainer = new FrameLayout(new ContextThemeWrapper(this, R.style.KBAppTheme));
        ExtraRouter.attach(panelContainer.getContext(), panelContainer);
        ExtraRouter.register(ClipboardKeys.BOARD_INPUT, BoardInputHolder::new);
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
        return editorConnection != null ? editorConnection : super.getCurrentInputConnection();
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

    @Override
    public void onDestroy() {
        j = sInstance = instance = null;
        super.onDestroy();
    }
}
