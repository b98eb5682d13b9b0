package binder;

import android.util.SparseArray;
import android.view.View;

import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;

/** Joins a function-strip entry's view to its presenters (by slot) and binds them to its model. */
public final class EntryBinder {
    public final View view;
    private final SparseArray<Presenter> presenters = new SparseArray<>();

    public EntryBinder(View view) {
        this.view = view;
    }

    public void addPresenter(int slot, Presenter presenter) {
        presenter.binder = this;
        presenters.put(slot, presenter);
    }

    public void bind(EntryModel model) {
        for (int i = 0; i < presenters.size(); i++) {
            presenters.valueAt(i).bind(model);
        }
    }

    public <T extends View> T findView(int id) {
        return view.findViewById(id);
    }

    public void release() {
        for (int i = 0; i < presenters.size(); i++) {
            presenters.valueAt(i).release();
        }
        presenters.clear();
    }
}
