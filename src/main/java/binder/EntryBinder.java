package binder;

import android.util.SparseArray;
import android.view.View;

import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;
import com.bralerix.inputmethod.keyboard.ui.model.fun.FunCategoryModel;

import java.util.ArrayList;
import java.util.List;

/** Joins a function-strip entry's view to its presenters (by slot) and binds them to its model. */
public final class EntryBinder {
    public final View view;
    private final SparseArray<Presenter> presenters = new SparseArray<>();
    private final SparseArray<View.OnClickListener> callbacks = new SparseArray<>();
    private final List<View> boundViews = new ArrayList<>();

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

    public void bind(FunCategoryModel model) {
        for (int i = 0; i < presenters.size(); i++) {
            presenters.valueAt(i).bind(model);
        }
    }

    /** A callback (by slot) told of clicks on the views bindIds binds. */
    public void setCallback(int slot, View.OnClickListener callback) {
        callbacks.put(slot, callback);
    }

    /** Sends clicks on the views of those ids to the callbacks, in slot order. */
    public void bindIds(List<Integer> ids) {
        for (int id : ids) {
            View child = view.findViewById(id);
            if (child != null) {
                child.setOnClickListener(v -> {
                    for (int i = 0; i < callbacks.size(); i++) {
                        callbacks.valueAt(i).onClick(v);
                    }
                });
                boundViews.add(child);
            }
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
        for (View child : boundViews) {
            child.setOnClickListener(null);
        }
        boundViews.clear();
        callbacks.clear();
    }
}
