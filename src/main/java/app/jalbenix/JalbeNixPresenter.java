/*
 * Drives a keyboard search bar view: it builds the bar's layout for the current locale direction,
 * fills the history list from the model, reports clicks and queries to the model, and launches a
 * search screen. The view is held as a SearchBarListener, but the methods below cast it to
 * JalbeNixView, so it must be that class or a subclass. initView must run before refreshHistory
 * can show anything, since it assigns the history RecyclerView. A Handler plays the expand or
 * collapse animation when sent the matching message.
 */
package app.jalbenix;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.blue.paris.butterfly.R;
import com.bralerix.inputmethod.keyboard.search.SearchActivity;
import com.bralerix.inputmethod.keyboard.ui.view.function.JalbeNixView;
import com.bralerix.inputmethod.keyboard.ui.view.function.SearchHistoryClickListener;
import com.bralerix.inputmethod.keyboard.ui.view.function.model.JalbeNixModel;
import com.bralerix.widget.SuggestedWordSearchEditText;

import functionview.SearchActionClickListener;
import functionview.SearchBackClickListener;
import functionview.SearchCollapseUpdateListener;
import functionview.SearchDismissClickListener;
import functionview.SearchExpandUpdateListener;
import functionview.SearchIconClickListener;
import functionview.SearchPanelClickListener;
import functionview.SearchResetAnimatorListener;
import functionview.SearchRestoreAnimatorListener;

import localization.AppLocale;

import engine.InputEngineHelper;

import java.util.ArrayList;
import java.util.Locale;

import search.SearchBarListener;

import app.util.LocaleUtil;

import widget.ViewUtils;

public final class JalbeNixPresenter {
    public Context context;
    public JalbeNixModel model;
    public boolean isRtl;
    public boolean isShowingHistory;
    public SearchBarListener view;
    public String lastQuery;
    /**
     * Entries shown in the history list; refreshHistory rebuilds it from the model each time.
     */
    public ArrayList history = new ArrayList();
    public boolean wasEmpty;
    /**
     * The no-argument Handler is bound to the Looper of the thread that builds the presenter, so
     * construction needs a thread with a Looper; messages sent to it run the animations on that
     * thread.
     */
    public Handler handler = new Handler() {
        @Override
        public final void handleMessage(Message message) {
            super.handleMessage(message);
            int what = message.what;
            // Message 1024 runs the expand animation and 1025 the collapse one, each over 100 ms
            // from 0 to 1 with an accelerating curve; other codes are ignored.
            if (what != 1024) {
                if (what == 1025) {
                    JalbeNixView jalbeNixView = (JalbeNixView) JalbeNixPresenter.this.view;
                    ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
                    ofFloat.setDuration(100);
                    ofFloat.setInterpolator(new AccelerateInterpolator());
                    ofFloat.addListener(new SearchRestoreAnimatorListener(jalbeNixView));
                    ofFloat.addUpdateListener(new SearchCollapseUpdateListener(jalbeNixView));
                    ofFloat.start();
                }
            } else {
                JalbeNixView expandingView = (JalbeNixView) JalbeNixPresenter.this.view;
                ValueAnimator expandAnimator = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
                expandAnimator.setDuration(100);
                expandAnimator.setInterpolator(new AccelerateInterpolator());
                expandAnimator.addListener(new SearchResetAnimatorListener(expandingView));
                expandAnimator.addUpdateListener(new SearchExpandUpdateListener(expandingView));
                expandAnimator.start();
            }
        }
    };

    public JalbeNixPresenter(Context context, SearchBarListener searchBarListener, JalbeNixModel jalbeNixModel) {
        this.view = searchBarListener;
        this.model = jalbeNixModel;
        this.context = context;
    }

    public final void initView() {
        JalbeNixView jalbeNixView;
        Locale locale = AppLocale.instance.getLocale();
        // The direction is taken from the app locale, not the view's own layout direction, and
        // saved for onBackClicked.
        if (isRtl = LocaleUtil.isRtl(((JalbeNixView) view).getContext(), locale)) {
            // The RTL layout wires fewer views: searchIcon and iconButton stay unassigned here,
            // and the back and clear buttons use different listeners.
            jalbeNixView = (JalbeNixView) view;
            // Children are cleared before inflating so a repeated initView does not stack two
            // copies of the layout.
            ViewUtils.clearChildren(jalbeNixView);
            LayoutInflater.from(jalbeNixView.getContext()).inflate(R.layout.function_search_view_rtl, jalbeNixView);
            ((ImageView) jalbeNixView.findViewById(R.id.blur_bg)).setImageDrawable(jalbeNixView.getBlurBackground());
            jalbeNixView.searchContainer = (RelativeLayout) jalbeNixView.findViewById(R.id.search_container_bg);
            jalbeNixView.searchEditText = (SuggestedWordSearchEditText) jalbeNixView.findViewById(R.id.search_edit_text);
            ((AppCompatImageView) jalbeNixView.findViewById(R.id.search_back)).setOnClickListener(new SearchIconClickListener(jalbeNixView));
            jalbeNixView.clearButton = (AppCompatImageView) jalbeNixView.findViewById(R.id.search_clear);
            jalbeNixView.clearButton.setOnClickListener(new SearchPanelClickListener(jalbeNixView));
            jalbeNixView.historyList = (RecyclerView) jalbeNixView.findViewById(R.id.history_rv);
        } else {
            jalbeNixView = (JalbeNixView) view;
            ViewUtils.clearChildren(jalbeNixView);
            LayoutInflater.from(jalbeNixView.getContext()).inflate(R.layout.function_search_view, jalbeNixView);
            // Forces left-to-right layout so this layout is not mirrored by the system direction.
            jalbeNixView.setLayoutDirection(0);
            ((ImageView) jalbeNixView.findViewById(R.id.blur_bg)).setImageDrawable(jalbeNixView.getBlurBackground());
            jalbeNixView.searchContainer = (RelativeLayout) jalbeNixView.findViewById(R.id.search_container_bg);
            jalbeNixView.searchIcon = (AppCompatImageView) jalbeNixView.findViewById(R.id.search_icon);
            jalbeNixView.searchEditText = (SuggestedWordSearchEditText) jalbeNixView.findViewById(R.id.search_edit_text);
            ((AppCompatImageView) jalbeNixView.findViewById(R.id.search_back)).setOnClickListener(new SearchBackClickListener(jalbeNixView));
            jalbeNixView.clearButton = (AppCompatImageView) jalbeNixView.findViewById(R.id.search_clear);
            jalbeNixView.clearButton.setOnClickListener(new SearchActionClickListener(jalbeNixView));
            jalbeNixView.iconButton = (AppCompatImageView) jalbeNixView.findViewById(R.id.search_enter);
            jalbeNixView.iconButton.setOnClickListener(new SearchDismissClickListener(jalbeNixView));
            jalbeNixView.historyList = (RecyclerView) jalbeNixView.findViewById(R.id.history_rv);
        }
        // Runs after the views are found, so historyList is already set when the adapter is
        // attached.
        refreshHistory();
    }

    public final void refreshHistory() {
        // Clearing first keeps the list from gaining duplicates on each refresh.
        this.history.clear();
        // The display list is whatever getDisplayHistory returns for the model's default history.
        this.history.addAll(this.model.getDisplayHistory(this.model.initDefaultHistory()));
        JalbeNixView jalbeNixView = (JalbeNixView) this.view;
        ArrayList entries = this.history;
        // Without a history RecyclerView, for example before initView, only the presenter's list
        // is updated.
        if (jalbeNixView.historyList != null) {
            JalbeNixView.HistoryAdapter historyAdapter = jalbeNixView.historyAdapter;
            // The adapter, layout manager and attachment are set up once on the first refresh;
            // later calls only replace the items and redraw the whole list.
            if (historyAdapter == null) {
                JalbeNixView.HistoryAdapter newAdapter = jalbeNixView.new HistoryAdapter(new SearchHistoryClickListener(jalbeNixView));
                jalbeNixView.historyAdapter = newAdapter;
                newAdapter.items.clear();
                newAdapter.items.addAll(entries);
                newAdapter.notifyDataSetChanged();
                LinearLayoutManager layoutManager = new LinearLayoutManager(jalbeNixView.getContext());
                jalbeNixView.historyList.setLayoutManager(layoutManager);
                jalbeNixView.historyList.setAdapter(jalbeNixView.historyAdapter);
            } else {
                historyAdapter.items.clear();
                historyAdapter.items.addAll(entries);
                historyAdapter.notifyDataSetChanged();
            }
        }
    }

    public final void submitSearch() {
        // Both the click and the content are reported even when the content is empty.
        String searchContent = this.view.getSearchContent();
        this.model.reportClickSearch(this.context);
        this.model.reportSearchContent(true, searchContent, this.context);
        // Only non-empty text is saved, clears the bar and opens SearchActivity.
        if (!TextUtils.isEmpty(searchContent)) {
            this.model.saveUserHistory(searchContent);
            ((JalbeNixView) this.view).reset();
            Context context = this.context;
            Intent intent = new Intent(context, SearchActivity.class);
            // The context may not be an Activity, and starting an activity from a non-Activity
            // context needs FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("search_engine", InputEngineHelper.getSearchEngine());
            intent.putExtra("search_keyword", searchContent);
            context.startActivity(intent);
        }
    }

    public final void onBackClicked() {
        JalbeNixView jalbeNixView;
        this.model.reportClickBack(this.context);
        // In LTR the container is moved left by the content width and scaled to zero horizontally
        // at once; in RTL it is left as is.
        if (!this.isRtl) {
            jalbeNixView = (JalbeNixView) this.view;
            jalbeNixView.searchContainer.setTranslationX(-jalbeNixView.contentWidth);
            jalbeNixView.searchContainer.setScaleX(0.0f);
        }
        // Posting runs the dismiss task later on the handler's thread rather than inside this
        // click.
        this.handler.post(new SearchDismissTask());
    }
}
