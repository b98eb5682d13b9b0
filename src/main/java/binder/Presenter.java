package binder;

import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;

/** Gives a function-strip entry its behaviour; bound to the entry's view through an EntryBinder. */
public abstract class Presenter {
    public EntryBinder binder;

    public abstract void bind(EntryModel model);

    public void release() {
    }
}
