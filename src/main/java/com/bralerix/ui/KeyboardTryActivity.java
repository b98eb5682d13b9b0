package com.bralerix.ui;

import android.os.Bundle;
import android.widget.EditText;

/**
 * Lets the user try the keyboard: a text field that brings it up. Extras: "type" ("theme"), "name"
 * (shown as the title), "key_locked" and "index".
 */
public class KeyboardTryActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText editText = new EditText(this);
        editText.setHint(getIntent().getStringExtra("name"));
        setContentView(editText);
        editText.requestFocus();
    }

    @Override
    public String getTitleText() {
        return getIntent().getStringExtra("name");
    }
}
