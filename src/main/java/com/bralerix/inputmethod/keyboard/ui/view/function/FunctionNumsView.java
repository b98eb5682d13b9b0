/*
 * A row of digit buttons 0 to 9 whose taps go through an EntryBinder with a DefaultEntryCallback
 * under key 0. The binder is built once in the constructor and released when the view is detached.
 */
package com.bralerix.inputmethod.keyboard.ui.view.function;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import binder.EntryBinder;

import com.ikeyboard.theme.blue.paris.butterfly.R;

import entry.DefaultEntryCallback;

import java.util.ArrayList;

import app.emoji.ui.SearchViewHelper;

public class FunctionNumsView extends RelativeLayout {
    public EntryBinder presenter;
    public FunctionNumsView(Context context) {
        super(context);
        SearchViewHelper.register(this);
        LayoutInflater.from(getContext()).inflate(R.layout.function_nums_view, this);
        // The ids are listed from 0 to 9, and this is the order bindIds receives them in.
        int[] ids = new int[]{R.id.text_0, R.id.text_1, R.id.text_2, R.id.text_3, R.id.text_4, R.id.text_5, R.id.text_6, R.id.text_7, R.id.text_8, R.id.text_9};
        ArrayList<Integer> numsIds = new ArrayList<>();
        for (int id : ids) {
            numsIds.add(id);
        }
        // The binder is created after inflation, since the ids it binds belong to the inflated
        // layout.
        presenter = new EntryBinder(this);
        presenter.setCallback(0, new DefaultEntryCallback());
        presenter.bindIds(numsIds);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.release();
    }
}
