package com.bralerix.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's activities: reads the launch intent and sets up the system bars while
 * creating, then the status bar, the title and the init-finished hook once the subclass has
 * built its content.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupSystemBars();
        // A binding activity reads its intent once its binding exists (BindingActivity.onCreate).
        if (!(this instanceof base.BindingActivity)) {
            parseIntent();
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        setupStatusBar();
        String title = getTitleText();
        if (title != null) {
            setTitle(title);
        }
        onInitFinished();
    }

    public String getPageName() {
        return getClass().getSimpleName();
    }

    public String getScreenName() {
        return getPageName();
    }

    public String getTitleText() {
        return null;
    }

    public View getRootView() {
        return findViewById(android.R.id.content);
    }

    public void setupSystemBars() {
    }

    public void setupStatusBar() {
    }

    public void parseIntent() {
    }

    public void onInitFinished() {
    }
}
