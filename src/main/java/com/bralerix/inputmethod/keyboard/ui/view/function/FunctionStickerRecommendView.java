/*
 * A RelativeLayout with no content and a protected constructor, so only subclasses and
 * same-package code can create it.
 */
package com.bralerix.inputmethod.keyboard.ui.view.function;

import android.content.Context;
import android.widget.RelativeLayout;

public class FunctionStickerRecommendView extends RelativeLayout {
    protected FunctionStickerRecommendView(Context context) {
        super(context);
    }
}
