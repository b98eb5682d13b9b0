/*
 * Plain ViewPager subclass: both constructors only pass through to ViewPager, so it pages exactly
 * like its parent.
 */
package com.bralerix.widget.rtlviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The store's page container (a ViewPager). */
public class RtlViewPager extends ViewPager {

    public RtlViewPager(Context context) {
        this(context, null);
    }

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
