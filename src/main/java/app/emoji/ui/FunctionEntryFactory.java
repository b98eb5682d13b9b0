/*
 * Builds the keyboard toolbar's function entries: it decides which entry models appear, creates
 * the views that show them and binds each view to a presenter chosen by entry type. Entry models
 * are cached in static fields on first use and the same objects are returned on later calls, so
 * changes such as the gif red dot carry over. getDefaultEntries and getSuggestionEntries pick
 * entries from settings and device state, createEntryView or createStripEntryView draws one entry,
 * and createEntryPresenter wires its behavior.
 */
package app.emoji.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.util.AppUtils;

import binder.EntryBinder;
import binder.Presenter;

import board.menu.BoardInputHolder;

import board.panel.ClipboardKeys;

import com.ikeyboard.theme.blue.paris.butterfly.R;
import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;
import com.bralerix.inputmethod.keyboard.ui.view.common.ThemeButton;

import app.feature.AppExecutors;

import entrypresenters.ClipboardEntryPresenter;
import entrypresenters.CloseSuggestionPresenter;
import entrypresenters.ExtraEntryPresenter;
import entrypresenters.GifEntryPresenter;
import entrypresenters.MoreEntryPresenter;
import entrypresenters.SearchEntryPresenter;
import entrypresenters.SpeechEntryPresenter;
import entrypresenters.ToolbarLayoutPresenter;
import entrypresenters.VoiceEntryPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import layoutmode.KeyboardLayoutManager;

import sticker.StickerManager;

import suggestion.SuggestionManager;
import suggestion.SuggestionState;

import themepresenters.ThemeEntryPresenter;

import utils.WebpSupport;

public final class FunctionEntryFactory {
    /**
     * Created on the first type 0 request and reused by every later binder.
     */
    public static MoreEntryPresenter entryPresenter;
    /**
     * Cached entry models; each is built once by the getter that uses it and returned again on
     * later calls.
     */
    public static EntryModel moreEntry;
    public static EntryModel searchEntry;
    public static EntryModel speechEntry;
    public static EntryModel themeEntry;
    public static EntryModel gifEntry;
    public static EntryModel voiceEntry;
    public static EntryModel clipboardEntry;
    public static EntryModel closeSuggestionEntry;

    /**
     * Wraps the view in a binder and attaches the presenter for the model's entryType: 1 search, 2
     * theme, 3 gif, 4 voice, 5 speech, 6 extra, 7 close suggestion, 8 toolbar layout, 9 clipboard.
     */
    public static EntryBinder createEntryPresenter(View view, EntryModel model) {
        EntryBinder binder = new EntryBinder(view);
        Presenter presenter;
        switch (model.entryType()) {
            case 0:
                // the "more" presenter is shared between entries
                if (entryPresenter == null) {
                    entryPresenter = new MoreEntryPresenter();
                }
                presenter = entryPresenter;
                break;
            case 1:
                presenter = new SearchEntryPresenter();
                break;
            case 2:
                presenter = new ThemeEntryPresenter();
                break;
            case 3:
                presenter = new GifEntryPresenter();
                break;
            case 4:
                presenter = new VoiceEntryPresenter();
                break;
            case 5:
                presenter = new SpeechEntryPresenter();
                break;
            case 6:
                presenter = new ExtraEntryPresenter();
                break;
            case 7:
                presenter = new CloseSuggestionPresenter();
                break;
            case 8:
                presenter = new ToolbarLayoutPresenter();
                break;
            case 9:
                presenter = new ClipboardEntryPresenter();
                break;
            default:
                // An unknown entry type returns a binder with no presenter that is never bound to
                // the model.
                return binder;
        }
        // The presenter is placed in slot 0 before bind, so it is in place when the model is
        // bound.
        binder.addPresenter(0, presenter);
        binder.bind(model);
        return binder;
    }

    /**
     * Returns the default toolbar entries in display order. With the search flag at its default
     * "0", the theme setting at its default 1 and a layout mode other than 2, the list is more,
     * theme, gif, voice, clipboard: five entries.
     */
    public static List<EntryModel> getDefaultEntries() {
        ArrayList<EntryModel> arrayList = new ArrayList<>();
        if (moreEntry == null) {
            moreEntry = new EntryModel.EntryBuilder(0).setPos(0).setRedDot(true).setThemeImageId(R.drawable.more_option_button_inner).builder();
        }
        arrayList.add(moreEntry);
        ExecutorService executor = AppExecutors.executor;
        // Search needs the flag set to "1", WebP support and a device that is not low-RAM; the
        // flag defaults to "0", so search stays hidden unless it is enabled.
        if ("1".equals(AppExecutors.AppComponentHolder.INSTANCE.getString("function_entry_search", "0")) && WebpSupport.isSupported()
                && !androidx.appcompat.view.menu.LowRamDevice.isLowRamDevice()) {
            if (searchEntry == null) {
                searchEntry = new EntryModel.EntryBuilder(1).setPos(0).setThemeImageId(R.drawable.ic_toolbar_search1).builder();
            }
            arrayList.add(searchEntry);
        }
        // The theme entry shows unless the setting holds something other than 1; its default is 1.
        if (AppExecutors.AppComponentHolder.INSTANCE.getInt("keyboard_menu_theme", 1) == 1) {
            if (themeEntry == null) {
                themeEntry = new EntryModel.EntryBuilder(2).setPos(0).setThemeImageId(R.drawable.ic_keyboard_theme_inner).builder();
            }
            arrayList.add(themeEntry);
        }
        if (gifEntry == null) {
            gifEntry = new EntryModel.EntryBuilder(3).setPos(1).setThemeImageId(R.drawable.btn_gif_emoji_inner).setRedDot(StickerManager.getInstance().isEnabled() && StickerManager.getInstance().hasNewStickers()).builder();
        }
        // The red dot is recomputed on every call because the cached model would otherwise keep
        // the state from when it was first built; it shows only while stickers are enabled and new
        // ones exist.
        gifEntry.setmRedDot(StickerManager.getInstance().isEnabled() && StickerManager.getInstance().hasNewStickers());
        arrayList.add(gifEntry);
        if (KeyboardLayoutManager.current.mode == 2) {
            // The toolbar layout entry (type 8) appears only in layout mode 2 and is rebuilt on
            // each call rather than cached.
            arrayList.add(new EntryModel.EntryBuilder(8).setPos(1).setThemeImageId(R.drawable.btn_toolbar_layout).setRedDot(false).builder());
        }
        if (voiceEntry == null) {
            voiceEntry = new EntryModel.EntryBuilder(4).setPos(1).setThemeImageId(R.drawable.ic_keyboard_bar_vioce_inner).builder();
        }
        arrayList.add(voiceEntry);
        if (clipboardEntry == null) {
            // The clipboard entry uses an inflated custom layout instead of a theme image.
            clipboardEntry = new EntryModel.EntryBuilder(9).setPos(0).setCustomViewId(R.layout.clipboard_entry).builder();
        }
        arrayList.add(clipboardEntry);
        return arrayList;
    }

    /**
     * Returns at most one entry: the close-suggestion entry or the speech entry, never both.
     */
    public static List<EntryModel> getSuggestionEntries() {
        SuggestionState state = SuggestionManager.getInstance().state;
        synchronized (state) {
            state.update();
        }
        ArrayList<EntryModel> arrayList = new ArrayList<>();
        BoardInputHolder boardInputHolder = (BoardInputHolder) ExtraRouter.getPanel(ClipboardKeys.BOARD_INPUT);
        int i = 0;
        // A missing board input holder counts as inactive.
        boolean inputActive = boardInputHolder != null ? boardInputHolder.controller.isActive() : false;
        ExecutorService executor = AppExecutors.executor;
        // The close-suggestion entry appears when its flag is "1" and board input is not active; i
        // records that it was added.
        if ("1".equals(AppExecutors.AppComponentHolder.INSTANCE.getString("close_suggestion_word", "0")) && !inputActive) {
            i = 1;
            if (closeSuggestionEntry == null) {
                closeSuggestionEntry = new EntryModel.EntryBuilder(7).setPos(0).setThemeImageId(R.drawable.ic_keyboard_suggestedwords_close).builder();
            }
            arrayList.add(closeSuggestionEntry);
        }
        // The speech entry is only a fallback: it needs the close entry to be absent and the
        // microphone key to be hidden. With flag "1" and inactive input only close shows; with
        // flag "0" and a hidden mic only speech shows.
        if (i < 1 && AppUtils.isMicrophoneKeyHidden()) {
            if (speechEntry == null) {
                speechEntry = new EntryModel.EntryBuilder(5).setPos(1).setThemeImageId(R.drawable.ic_keyboard_bar_vioce).builder();
            }
            arrayList.add(speechEntry);
        }
        return arrayList;
    }

    /**
     * Builds a RelativeLayout of the given width and height holding a centered ThemeButton, an
     * optional red dot and an optional custom layout, added in that order so later children draw
     * on top.
     */
    public static View createEntryView(EntryModel entryModel, Context context, int height, int width, int gravity) {
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        relativeLayout.setGravity(gravity);
        ThemeButton themeButton = new ThemeButton(context, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        // Rule 13 is RelativeLayout.CENTER_IN_PARENT, and -2 is WRAP_CONTENT.
        layoutParams.addRule(13);
        themeButton.setLayoutParams(layoutParams);
        themeButton.setScaleType(ImageView.ScaleType.CENTER);
        themeButton.setId(R.id.entry_image_button);
        // Themed entries draw with the theme background and image; other entries use the plain
        // image resource.
        if (entryModel.isSupportTheme()) {
            entryModel.getThemeImageName();
            themeButton.a(entryModel.getThemeBackground(), entryModel.getThemeImageId());
        } else {
            themeButton.setImageResource(entryModel.getThemeImageId());
        }
        relativeLayout.addView(themeButton);
        if (entryModel.isRedDot()) {
            ImageView imageView = new ImageView(context);
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-2, -2);
            // Rules 11 and 15 align the dot to the parent's right edge and center it vertically;
            // the bottom padding lifts the image.
            layoutParams2.addRule(11);
            layoutParams2.addRule(15);
            imageView.setLayoutParams(layoutParams2);
            imageView.setPadding(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.function_entry_red_dot_padding_bottom));
            imageView.setImageResource(R.drawable.menu_red_dot);
            imageView.setId(R.id.entry_red_dot);
            relativeLayout.addView(imageView);
        }
        if (entryModel.getCustomViewId() != 0) {
            // Inflated with attachToRoot true, so the custom layout becomes a child of the root
            // and sits above the button.
            LayoutInflater.from(context).inflate(entryModel.getCustomViewId(), relativeLayout, true);
        }
        return relativeLayout;
    }

    public static View createStripEntryView(EntryModel entryModel, Context context) {
        // Strip variant: suggestion-strip height, icon-size width and gravity 17 (Gravity.CENTER).
        return createEntryView(entryModel, context, context.getResources().getDimensionPixelSize(R.dimen.suggestions_strip_height), context.getResources().getDimensionPixelSize(R.dimen.function_entry_icon_size), 17);
    }
}
