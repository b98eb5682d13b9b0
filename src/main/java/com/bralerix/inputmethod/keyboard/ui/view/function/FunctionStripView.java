/*
 * Stacks the entry row (inside stripContainer) and the word row in one frame and, on the first
 * search state, adds the search view over them. StripStateProvider's singleton holds the state:
 * showState writes it and posts a refresh to the input panel's strip, onAttachedToWindow replays
 * it, and the EventBus handler resets or reapplies it. StripPresenter.update swaps stripContainer
 * and searchView, fading the container when asked, and rebuilds the entries through
 * onTransitionEnd.
 */
package com.bralerix.inputmethod.keyboard.ui.view.function;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.ikeyboard.theme.blue.paris.butterfly.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.emoji.ui.ExtraRouter;
import app.emoji.ui.FunctionEntryFactory;
import board.menu.BoardInputHolder;
import board.panel.ClipboardKeys;
import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;
import event.EventMessage;
import functionview.FunctionTransitionAnimatorListener;
import functionview.StripRefreshRunnable;
import functionview.StripResetAnimatorListener;
import strip.StripStateProvider;

/**
 * The keyboard's function strip: the entry row (in stripContainer), the suggested words row and the
 * search bar, one shown at a time after the strip state (StripStateProvider): 0 the entries, 1 the
 * search bar. It rebuilds the entries on message 23 and leaves the search bar on message 5.
 */
public class FunctionStripView extends FrameLayout {
    /**
     * These are the strip states as StripStateProvider holds them; update treats any value other
     * than STATE_SEARCH as the entries state.
     */
    public static final int STATE_ENTRIES = 0;
    public static final int STATE_SEARCH = 1;

    /**
     * Wraps the entry row so that the fade and the hide act on this frame and leave funEntryView's
     * own visibility and alpha untouched.
     */
    public final FrameLayout stripContainer;
    public final FunctionEntryView funEntryView;
    public final FunctionWordView wordView;
    /**
     * Null until the first search state; StripPresenter.update creates and adds it once, then
     * reuses it.
     */
    public JalbeNixView searchView;
    private final StripPresenter presenter = new StripPresenter(this);

    public FunctionStripView(Context context) {
        super(context);
        // Both rows share the suggestion-strip height and are stacked in this frame, with the word
        // row drawn above the container.
        int height = getResources().getDimensionPixelSize(R.dimen.suggestions_strip_height);
        stripContainer = new FrameLayout(context);
        funEntryView = new FunctionEntryView(context);
        stripContainer.addView(funEntryView, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        addView(stripContainer, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        wordView = new FunctionWordView(context);
        wordView.setVisibility(INVISIBLE);
        addView(wordView, new LayoutParams(LayoutParams.MATCH_PARENT, height));
    }

    public FunctionEntryView getFunEntryView() {
        return funEntryView;
    }

    public static StripPresenter getStripPresenter(FunctionStripView stripView) {
        return stripView.presenter;
    }

    /** Puts the keyboard's strip (the input panel's) in state, if the keyboard is up. */
    public static void showState(int state) {
        StripStateProvider.getInstance().setState(state);
        // Without a live input panel or strip view, only the stored state changes, and the strip
        // picks it up the next time it is attached.
        BoardInputHolder holder = (BoardInputHolder) ExtraRouter.getPanel(ClipboardKeys.BOARD_INPUT);
        if (holder != null && holder.stripView != null) {
            // Posted rather than run here, so the refresh happens on the strip's UI thread after
            // the current work.
            holder.stripView.post(new StripRefreshRunnable(holder.stripView));
        }
    }

    /** The entries the flags allow: the toolbar's, then the suggestion strip's. */
    public static List<EntryModel> getEntries() {
        // Copied into a new list so the addAll below never changes the list the factory returned.
        List<EntryModel> models = new ArrayList<>(FunctionEntryFactory.getDefaultEntries());
        models.addAll(FunctionEntryFactory.getSuggestionEntries());
        return models;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus bus = EventBus.getDefault();
        // Both checks skip a second register on re-attach; funEntryView stays registered because
        // detach unregisters only this view.
        if (!bus.isRegistered(this)) {
            bus.register(this);
        }
        if (!bus.isRegistered(funEntryView)) {
            bus.register(funEntryView);
        }
        // The entries first: the search bar places itself after them.
        onTransitionEnd();
        // A stored search state is replayed without animation; for example, a strip attached while
        // searching shows the search bar at once.
        int state = StripStateProvider.getInstance().getState();
        if (state != STATE_ENTRIES) {
            presenter.update(state, false);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage message) {
        if (message.type == 5) {
            // The search bar was closed.
            StripStateProvider.getInstance().reset();
            presenter.update(STATE_ENTRIES, true);
        } else if (message.type == 23) {
            // Reapplies the stored state without animation; in the entries state this ends in
            // onTransitionEnd, which rebuilds the entries.
            presenter.update(StripStateProvider.getInstance().getState(), false);
        }
    }

    /** After a transition back to the entries: they are rebuilt for the current flags. */
    public void onTransitionEnd() {
        funEntryView.models = getEntries();
        funEntryView.refreshEntries();
    }

    /** Shows the strip's parts for a state. */
    public static final class StripPresenter {
        private final FunctionStripView view;

        StripPresenter(FunctionStripView view) {
            this.view = view;
        }

        public void update(int state, boolean animate) {
            if (state == STATE_SEARCH) {
                if (view.searchView == null) {
                    view.searchView = new JalbeNixView(view.getContext());
                    view.searchView.setVisibility(INVISIBLE);
                    view.addView(view.searchView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                }
                view.searchView.setVisibility(VISIBLE);
                // Animated, the container stays VISIBLE while its alpha goes from 1 to 0; without
                // animation it is hidden at once and its alpha is left as it was.
                if (animate) {
                    ObjectAnimator hide = ObjectAnimator.ofFloat(view.stripContainer, View.ALPHA, 1.0F, 0.0F);
                    hide.addListener(new StripResetAnimatorListener(view));
                    hide.start();
                } else {
                    view.stripContainer.setVisibility(INVISIBLE);
                }
                return;
            }
            view.stripContainer.setVisibility(VISIBLE);
            // Only a visible search bar triggers the fade-in; for example, update(STATE_ENTRIES,
            // true) with the bar already hidden skips the animation and rebuilds the entries
            // directly.
            if (view.searchView != null && view.searchView.getVisibility() == VISIBLE) {
                view.searchView.setVisibility(INVISIBLE);
                if (animate) {
                    ObjectAnimator show = ObjectAnimator.ofFloat(view.stripContainer, View.ALPHA, 0.0F, 1.0F);
                    show.addListener(new FunctionTransitionAnimatorListener(view, view.wordView, view.searchView));
                    show.start();
                    return;
                }
            }
            view.onTransitionEnd();
        }
    }
}
