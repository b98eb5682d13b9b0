/*
 * Builds the keyboard's function strip from remote flags and checks its entries and its search
 * bar. startKeyboard writes a JSON object of flags into AppExecutors.AppComponentHolder, then
 * starts LatinIME with an editor and its input view, keeping ime and editor in fields for the
 * tests to type with. types turns one side's entry models into a string of entry types, so a whole
 * layout can be compared as one value. The search tests show that while the search bar is open,
 * key presses go to it instead of the editor.
 */
package com.bralerix.inputmethod.keyboard.ui.view.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.emoji.ui.ExtraRouter;
import app.feature.AppExecutors;
import board.menu.BoardInputHolder;
import board.panel.ClipboardKeys;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.inputmethod.keyboard.search.SearchActivity;
import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;
import com.ikeyboard.theme.blue.paris.butterfly.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import strip.StripStateProvider;


/** The keyboard's function strip shows the entries its flags allow; its search bar. */
@RunWith(RobolectricTestRunner.class)
public class FunctionStripTest {
    /**
     * Replaced on each startKeyboard call, so a test that calls it twice types through the second
     * service.
     */
    private LatinIME ime;
    private EditText editor;

    private FunctionStripView startKeyboard(String flags) throws Exception {
        // The flags are set before the service is created, so the strip built in onCreateInputView
        // reads them.
        AppExecutors.AppComponentHolder.INSTANCE.values = new JSONObject(flags);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        editor = new EditText(activity);
        ime = Robolectric.buildService(LatinIME.class).create().get();
        ime.attachEditor(editor);
        activity.setContentView(ime.onCreateInputView());
        shadowOf(Looper.getMainLooper()).idle();
        return ((BoardInputHolder) ExtraRouter.getPanel(ClipboardKeys.BOARD_INPUT)).stripView;
    }

    /**
     * Walks view.models in order and keeps the models whose entryPos matches the side, where 0 is
     * left and any other value is right. Appending each entryType gives a string such as "019" for
     * three left entries of types 0, 1 and 9.
     */
    private static String types(FunctionEntryView view, LinearLayout side) {
        StringBuilder types = new StringBuilder();
        for (EntryModel model : view.models) {
            boolean left = model.entryPos() == 0;
            // side is compared by identity with leftContainer, so any other layout passed in
            // counts as the right side.
            if (left == (side == view.leftContainer)) {
                types.append(model.entryType());
            }
        }
        return types.toString();
    }

    @Test
    public void stripShowsTheEntriesItsFlagsAllow() throws Exception {
        FunctionEntryView entries = startKeyboard("{\"function_entry_search\":0,\"keyboard_menu_theme\":1,\"close_suggestion_word\":1}").getFunEntryView();
        // With search off and the other two flags on, four left entries are expected, and the
        // container's child count matches.
        assertEquals("0297", types(entries, entries.leftContainer));
        assertEquals(4, entries.leftContainer.getChildCount());

        FunctionEntryView other = startKeyboard("{\"function_entry_search\":1,\"keyboard_menu_theme\":0,\"close_suggestion_word\":0}").getFunEntryView();
        // Turning search on and the other two flags off gives three entries on each side.
        assertEquals("019", types(other, other.leftContainer));
        assertEquals("345", types(other, other.rightContainer));
        assertEquals(3, other.rightContainer.getChildCount());

        // New flags take effect when the strip is refreshed.
        AppExecutors.AppComponentHolder.INSTANCE.values = new JSONObject("{\"function_entry_search\":0}");
        // refresh re-reads the flags, and the idle lets the rebuilt models apply, leaving "029" on
        // the second strip's left side.
        StripStateProvider.getInstance().refresh();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("029", types(other, other.leftContainer));
    }

    @Test
    public void backClosesTheSearchBarKeepingItsTextAndAnEmptySearchOpensNothing() throws Exception {
        FunctionStripView strip = startKeyboard("{\"function_entry_search\":1}");
        // showState is static and acts on the current strip. The 500 ms idle lets the posted work
        // for the state change run.
        FunctionStripView.showState(FunctionStripView.STATE_SEARCH);
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        JalbeNixView search = strip.searchView;
        // Clearing first makes the content empty, so the icon tap checks the empty-search case, in
        // which no activity starts.
        search.clearButton.performClick();
        assertEquals("", search.getSearchContent());
        search.iconButton.performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // "dog" goes to the search bar, not the editor, since the editor later holds only "a".
        ime.onKeyPress(0, "dog");
        search.findViewById(R.id.search_back).performClick();
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        // Back leaves the search bar INVISIBLE and shows the strip container again. After that the
        // keyboard types into the editor.
        assertEquals(JalbeNixView.INVISIBLE, search.getVisibility());
        assertEquals(JalbeNixView.VISIBLE, strip.stripContainer.getVisibility());
        ime.onKeyPress(0, "a");
        assertEquals("a", editor.getText().toString());

        FunctionStripView.showState(FunctionStripView.STATE_SEARCH);
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        // Reopening the bar shows "dog" again, so going back kept the typed text.
        assertEquals("dog", search.getSearchContent());
    }

    @Test
    public void searchBarTakesTheTypingKeepsHistoryAndOpensSearch() throws Exception {
        FunctionStripView strip = startKeyboard("{\"function_entry_search\":1}");
        // With this flag set, child 1 of the left container opens the search bar.
        strip.getFunEntryView().leftContainer.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        JalbeNixView search = strip.searchView;
        assertEquals(JalbeNixView.VISIBLE, search.getVisibility());

        ime.onKeyPress(0, "cats");
        assertEquals("cats", search.getSearchContent());
        // The editor stays empty while the search bar takes the typing.
        assertEquals("", editor.getText().toString());

        search.iconButton.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("cats", intent.getStringExtra("search_keyword"));
        // Submitting passes the keyword as "search_keyword" and adds it to the presenter model's
        // user history.
        assertTrue(search.presenter.model.getUserHistory().contains("cats"));

        // The search bar let go: the keyboard types into the editor again; the history lists the search.
        ime.onKeyPress(0, "x");
        assertEquals("x", editor.getText().toString());
        // refreshHistory reloads the history adapter, and the search shows at index 0.
        search.presenter.refreshHistory();
        assertEquals("cats", search.historyAdapter.items.get(0).text);
    }
}
