package com.bralerix.inputmethod.keyboard.ui.model.fun;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The emoticon panel's content: the text faces of each category, by category key. */
public final class EmoticonModel extends FunContentModel {
    public final Map<String, List<String>> emoticons = new HashMap<>();

    public EmoticonModel() {
        funType = FunType.EMOTICON;
    }

    /** The work step of a fetch: the category with its text faces (none when it has none). */
    public static Pair<FunCategoryModel, List<String>> loadEmoticons(EmoticonModel model, FunCategoryModel category, Class ignored) {
        List<String> faces;
        synchronized (model.emoticons) {
            List<String> stored = model.emoticons.get(category.getKey());
            faces = stored != null ? new ArrayList<>(stored) : new ArrayList<>();
        }
        return new Pair<>(category, faces);
    }

    /** The last step of a fetch: hands the fetched category and its faces to the listener. */
    public static void a(OnItemFetchedListener listener, Pair result) {
        listener.onItemFetched((FunCategoryModel) result.first, (List<?>) result.second);
    }
}
