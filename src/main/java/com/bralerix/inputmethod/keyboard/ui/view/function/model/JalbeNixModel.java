/*
 * Stores the search history as a JSON string array in the private "search_history" preferences and
 * reads it afresh on every call, with no copy kept in memory. Saving and removing each read the
 * whole list, edit it and write it back; getDisplayHistory puts the history before the default
 * words. The report methods send the search bar's click and submit events to AppEventLogger.
 */
package com.bralerix.inputmethod.keyboard.ui.view.function.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.bralerix.event.app.AppEventLogger;
import com.bralerix.inputmethod.keyboard.search.SearchWord;
import com.bralerix.plugin.manager.App;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The search bar's data: the user's searches (newest first, at most MAX_HISTORY, kept in
 * preferences) and the reports of its clicks.
 */
public final class JalbeNixModel {
    public static final int MAX_HISTORY = 10;
    private static final String PREFS = "search_history";
    private static final String KEY = "history";

    /** The hot words offered under the history; this build ships none. */
    public List<SearchWord> initDefaultHistory() {
        return new ArrayList<>();
    }

    /** The user's searches, then the default words that are not among them. */
    public List<SearchWord> getDisplayHistory(List<SearchWord> defaults) {
        List<SearchWord> words = new ArrayList<>();
        List<String> history = getUserHistory();
        for (String text : history) {
            words.add(new SearchWord(text, SearchWord.TYPE_HISTORY));
        }
        // Matching is by exact text: a history of ["cat"] with defaults cat and dog gives the
        // history cat, then dog.
        for (SearchWord word : defaults) {
            if (!history.contains(word.text)) {
                words.add(word);
            }
        }
        return words;
    }

    public List<String> getUserHistory() {
        List<String> history = new ArrayList<>();
        try {
            // A missing key parses as "[]", so a fresh install yields an empty list.
            JSONArray array = new JSONArray(prefs().getString(KEY, "[]"));
            for (int i = 0; i < array.length(); i++) {
                history.add(array.getString(i));
            }
        } catch (JSONException e) {
            // A damaged list counts as empty.
        }
        return history;
    }

    /** Puts text first (once), dropping the oldest searches past MAX_HISTORY. */
    public void saveUserHistory(String text) {
        List<String> history = getUserHistory();
        // Removing first keeps each text only once: searching an existing text moves it to the
        // front, and a new eleventh entry pushes the oldest off the end.
        history.remove(text);
        history.add(0, text);
        while (history.size() > MAX_HISTORY) {
            history.remove(history.size() - 1);
        }
        store(history);
    }

    public void removeUserHistory(String text) {
        List<String> history = getUserHistory();
        // Writes only when the text was present.
        if (history.remove(text)) {
            store(history);
        }
    }

    private void store(List<String> history) {
        // apply updates the preference in memory at once and writes the file in the background.
        prefs().edit().putString(KEY, new JSONArray(history).toString()).apply();
    }

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void reportClickSearch(Context context) {
        AppEventLogger.logAction("keyboard_search", "search", "click", null);
    }

    public void reportSearchContent(boolean fromKeyboard, String content, Context context) {
        AppEventLogger.EventParams params = new AppEventLogger.EventParams();
        params.put("content", content);
        // source records whether the text was typed or came from a history row.
        params.put("source", fromKeyboard ? "keyboard" : "history");
        AppEventLogger.logAction("keyboard_search", "content", "submit", params);
    }

    public void reportClickBack(Context context) {
        AppEventLogger.logAction("keyboard_search", "back", "click", null);
    }
}
