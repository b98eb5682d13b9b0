/*
 * Shows three buttons, each labelled with an email domain suffix, and hands them to an EntryBinder
 * so that taps go through a DefaultEntryCallback registered under key 0. The binder is created
 * once in the constructor and released when the view leaves the window.
 */
package com.bralerix.inputmethod.keyboard.ui.view.function;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import binder.EntryBinder;

import com.ikeyboard.theme.blue.paris.butterfly.R;

import entry.DefaultEntryCallback;

import java.util.ArrayList;

import app.emoji.ui.SearchViewHelper;

public class FunctionEmailView extends RelativeLayout {

    public EntryBinder emailPresenter;

    public FunctionEmailView(Context context) {
        super(context);
        SearchViewHelper.register(this);
        LayoutInflater.from(getContext()).inflate(R.layout.function_email_view, this);
        // The array order, first to third button, is the order in which the ids reach bindIds.
        int[] ids = new int[]{R.id.email_yahoo, R.id.email_gmail, R.id.email_outlook};
        ArrayList<Integer> btnIds = new ArrayList<>();
        ((TextView) findViewById(R.id.email_yahoo)).setText("@yahoo.com");
        ((TextView) findViewById(R.id.email_gmail)).setText("@gmail.com");
        ((TextView) findViewById(R.id.email_outlook)).setText("@outlook.com");
        for (int id : ids) {
            btnIds.add(id);
        }
        // The layout must be inflated before the binder is built, because the ids it binds belong
        // to the inflated children.
        emailPresenter = new EntryBinder(this);
        emailPresenter.setCallback(0, new DefaultEntryCallback());
        emailPresenter.bindIds(btnIds);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        emailPresenter.release();
    }
}
