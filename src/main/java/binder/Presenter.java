package binder;

import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;
import com.bralerix.inputmethod.keyboard.ui.model.fun.FunCategoryModel;

/**
 * Gives a function-strip entry (or a fun panel's category tab) its behaviour; bound to the view
 * through an EntryBinder.
 */
public abstract class Presenter {
    public EntryBinder binder;

    public void bind(EntryModel model) {
    }

    public void bind(FunCategoryModel model) {
    }

    public void release() {
    }
}
