package com.bralerix.inputmethod.keyboard.ui.model.fun;

import java.util.List;

/** The content of a fun panel, fetched category by category. */
public abstract class FunContentModel extends FunModel {

    /** Told the items of a category once they are fetched. */
    public interface OnItemFetchedListener {
        void onItemFetched(FunCategoryModel category, List<?> items);
    }
}
