package board.render;

import android.view.View;

import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;

import binder.Presenter;

/** A presenter whose entry acts on a click: the view's click goes to onEntryClick. */
public abstract class EntryPresenter extends Presenter {
    public EntryModel model;

    @Override
    public void bind(EntryModel model) {
        this.model = model;
        binder.view.setOnClickListener(this::onEntryClick);
    }

    @Override
    public void release() {
        binder.view.setOnClickListener(null);
    }

    public abstract void onEntryClick(View view);
}
