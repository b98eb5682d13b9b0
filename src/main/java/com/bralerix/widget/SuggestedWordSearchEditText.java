package com.bralerix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The search bar's text field inside the keyboard. The keyboard types into it through its input
 * connection; asked for one without an EditorInfo, it fills its own, which getEditInfo gives.
 */
public class SuggestedWordSearchEditText extends AppCompatEditText {
    private final EditorInfo editInfo = new EditorInfo();

    public SuggestedWordSearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        EditorInfo info = outAttrs != null ? outAttrs : editInfo;
        info.packageName = getContext().getPackageName();
        return super.onCreateInputConnection(info);
    }

    public EditorInfo getEditInfo() {
        return editInfo;
    }
}
