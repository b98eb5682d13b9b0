package com.bralerix.inputmethod.keyboard.ui.view.function;

import android.content.Context;
import android.widget.LinearLayout;

/** The function strip's row of suggested words, shown in place of the entries while composing. */
public class FunctionWordView extends LinearLayout {

    public FunctionWordView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }
}
