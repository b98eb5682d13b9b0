/*
 * The strip's entry bar, with a left container, a right container and a center logo.
 * refreshEntries rebuilds all three from models, which must be assigned first: it releases every
 * earlier binder, sorts each model by entryPos and creates one EntryBinder per placed view. The
 * bar rebuilds whenever an EventBus message of type 23 arrives on the main thread. On detach it
 * unregisters from the bus and releases its binders. The width helpers and
 * getSearchIconLeftPadding read measured sizes, so they are valid only after layout.
 */
package com.bralerix.inputmethod.keyboard.ui.view.function;

import utils.DensityUtils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import binder.EntryBinder;

import com.ikeyboard.theme.blue.paris.butterfly.R;
import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;

import event.EventMessage;

import functionview.VisibilityTarget;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import settings.AppSettingsHolder;

import strip.StripStateProvider;

import app.emoji.ui.FunctionEntryFactory;

public class FunctionEntryView extends RelativeLayout implements VisibilityTarget {

    public LinearLayout leftContainer;
    public LinearLayout rightContainer;
    /**
     * Holds one binder per view placed by the last refreshEntries, including the center logo when
     * it has a drawable.
     */
    public ArrayList<EntryBinder> presenters;
    public ImageView imgSearch;
    public List<EntryModel> models;
    /**
     * Holds the models shown in the right container, in insertion order, at most four, and is
     * cleared on every rebuild.
     */
    public ArrayList rightItems = new ArrayList();

    public FunctionEntryView(Context context) {
        super(context);

        LayoutInflater.from(getContext()).inflate(R.layout.function_entry_view, this);
        leftContainer = (LinearLayout) findViewById(R.id.entry_left_container);
        rightContainer = (LinearLayout) findViewById(R.id.entry_right_container);
        imgSearch = (ImageView) findViewById(R.id.entry_center_logo);

        presenters = new ArrayList<>();
    }

    public LinearLayout getContainerRight() {
        return rightContainer;
    }

    /**
     * Returns the measured width of the first right-side entry, or 0 when the container is missing
     * or empty.
     */
    public synchronized int getEntryContainerChildWidth() {
        if (rightContainer == null || rightContainer.getChildCount() <= 0) {
            return 0;
        }
        return rightContainer.getChildAt(0).getMeasuredWidth();
    }

    /**
     * Returns 0 when the right container has no children, even if the container itself has a
     * measured width.
     */
    public synchronized int getEntryEightContainerWidth() {
        if (rightContainer == null || rightContainer.getChildCount() <= 0) {
            return 0;
        }
        return rightContainer.getMeasuredWidth();
    }

    /**
     * Requires the left container to have at least one child and RelativeLayout params. Example at
     * density 3: leftMargin 16, first child width 120, 30dp = 90px, so 120 + (120 - 90) / 2 + 16 =
     * 151.
     */
    public int getSearchIconLeftPadding() {
        int x = ((RelativeLayout.LayoutParams) leftContainer.getLayoutParams()).leftMargin;
        int w = leftContainer.getChildAt(0).getMeasuredWidth();
        int y = w + (w - DensityUtils.dpToPx(getContext(), 30)) / 2 + x;
        return y;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        // Binders are released but stay in the list until the next refreshEntries clears it.
        Iterator<EntryBinder> iterator = presenters.iterator();
        while (iterator.hasNext()) {
            EntryBinder binder = iterator.next();
            binder.release();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage messageEvent) {
        // Only type 23 triggers a rebuild; type 21 and every other type do nothing.
        switch (messageEvent.type) {
            case 21:
                break;
            case 23:
                refreshEntries();
                break;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes every touch that reaches this view, so it is not handed up to
        // parent views.
        return true;
    }

    // entryPos 2 is the center logo, 0 the left side and anything else the right side;
    // each side holds at most four entries.
    public final void refreshEntries() {
        // Every old binder is released before the list is cleared, so no binder from an earlier
        // build stays bound to a removed view.
        for (EntryBinder binder : presenters) {
            binder.release();
        }
        presenters.clear();
        // With no models both containers are emptied, but the logo's image and the visibilities
        // are left as they were.
        if (models == null) {
            leftContainer.removeAllViews();
            rightContainer.removeAllViews();
            rightItems.clear();
        } else {
            imgSearch.setVisibility(VISIBLE);
            rightContainer.setVisibility(VISIBLE);
            leftContainer.setVisibility(VISIBLE);
            leftContainer.removeAllViews();
            rightContainer.removeAllViews();
            rightItems.clear();
            // The strip state is reset before any entry views are created for the new build.
            StripStateProvider.getInstance().reset();
            for (EntryModel model : models) {
                // If several models have position 2, each one overwrites the logo image and adds
                // another binder for the same ImageView; if a model's drawable is missing, the
                // logo is hidden and no binder is made.
                if (model.entryPos() == 2) {
                    String imageName = model.getThemeImageName();
                    Drawable drawable = AppSettingsHolder.Holder.INSTANCE.getDrawable(imageName);
                    if (drawable == null) {
                        imgSearch.setVisibility(GONE);
                        continue;
                    }
                    imgSearch.setVisibility(VISIBLE);
                    imgSearch.setImageDrawable(drawable);
                    EntryBinder entry = FunctionEntryFactory.createEntryPresenter(imgSearch, model);
                    presenters.add(entry);
                }  else {
                    // The entry view is created before the capacity check, so a fifth left or
                    // right model still builds a view that is then dropped.
                    View entryView = FunctionEntryFactory.createStripEntryView(model, getContext());
                    if (model.entryPos() == 0) {
                        // Each side takes at most four entries in model order; for example, with
                        // six left models the fifth and sixth are ignored.
                        if (leftContainer.getChildCount() < 4) {
                            leftContainer.addView(entryView);
                            presenters.add(FunctionEntryFactory.createEntryPresenter(entryView, model));
                        }
                    } else {
                        if (rightContainer.getChildCount() < 4) {
                            rightContainer.addView(entryView);
                            presenters.add(FunctionEntryFactory.createEntryPresenter(entryView, model));
                            // rightItems is appended only when a view is actually added, so it
                            // stays in step with rightContainer.
                            rightItems.add(model);
                        }
                    }
                }
            }
        }
    }
}
