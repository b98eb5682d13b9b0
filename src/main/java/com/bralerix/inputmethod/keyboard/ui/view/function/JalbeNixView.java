/*
 * A search bar driven by a JalbeNixPresenter: the presenter is built in the constructor, and
 * initView runs on attach and again whenever the text direction changes. When the bar becomes
 * visible, it copies the current text from FunctionSearchController's input bridge into its edit
 * text, points the input method session and the bridge at that edit text, and then lays itself
 * out. Left-to-right layouts align with the entry bar's search icon and scale the container. Text
 * edits post presenter handler messages in left-to-right layouts, or only toggle the clear button
 * in right-to-left ones. Turning invisible calls reset, which detaches the listeners and moves the
 * controller's selection to the end. A nested adapter lists SearchWord history items.
 */
package com.bralerix.inputmethod.keyboard.ui.view.function;

import utils.DensityUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import board.panel.ClipboardKeys;

import board.menu.BoardInputHolder;

import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.blue.paris.butterfly.R;
import com.bralerix.inputmethod.keyboard.search.SearchWord;
import com.bralerix.inputmethod.keyboard.ui.view.function.model.JalbeNixModel;
import com.bralerix.widget.SuggestedWordSearchEditText;

import app.jalbenix.JalbeNixPresenter;

import functionview.SearchFocusRunnable;
import functionview.ShowSearchRunnable;

import utils.StickerUtils;

import input.FunctionSearchController;
import input.SearchInputBridge;

import inputsession.InputMethodSession;

import java.util.ArrayList;
import java.util.Locale;

import keyboard.HandlerUtils;

import app.util.LocaleUtil;

import localization.AppLocale;

import search.SearchBarListener;

import settings.AppSettingsHolder;

import app.emoji.ui.ExtraRouter;

/**
 * Search bar that serves as the JalbeNixPresenter's view. It also listens to the editor
 * actions and text changes of its own edit text.
 */
public class JalbeNixView extends RelativeLayout implements SearchBarListener, TextView.OnEditorActionListener, TextWatcher {

    public SuggestedWordSearchEditText searchEditText;
    public AppCompatImageView clearButton;
    public AppCompatImageView iconButton;
    public AppCompatImageView searchIcon;

    public RecyclerView historyList;
    public HistoryAdapter historyAdapter;
    public RelativeLayout searchContainer;

    /**
     * Set each time the bar becomes visible in a left-to-right layout: the view width minus the
     * left margin minus 12dp.
     */
    public int contentWidth;
    /**
     * The horizontal scale applied to searchContainer when the text is not empty, so that the
     * container leaves an equal margin on both sides.
     */
    public float contentScale;
    public JalbeNixPresenter presenter;

    public JalbeNixView(Context context) {
        super(context);
        // Only the presenter is built here; the child views are created later by initView when the
        // view is attached.
        presenter = new JalbeNixPresenter(getContext(), this, new JalbeNixModel());
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        JalbeNixPresenter presenter = this.presenter;
        // Dropping every pending message, including 1024 and 1025, keeps a delayed transition from
        // running after detach. wasEmpty is reset to false, so the next edit that leaves the field
        // empty posts 1024.
        presenter.handler.removeCallbacksAndMessages(null);
        presenter.wasEmpty = false;
    }

    @Override
    public void setSearchHint(String tag2) {
        searchEditText.setHint(tag2);
    }

    @Override
    public void setSearchContent(String lastQuery) {
        searchEditText.setText(lastQuery);
    }

    @Override
    public void setSelection(int length) {
        searchEditText.setSelection(length);
    }

    @Override
    public String getSearchContent() {
        return searchEditText.getText().toString();
    }

    @Override
    public String getHintString() {
        // A null locale falls back to an empty language and the English hint. "in" is the language
        // code Java's Locale returns for Indonesian; the escaped string is the Russian hint.
        Locale locale = AppLocale.INSTANCE.getLocale();
        String language;
        if (locale != null) {
            language = locale.getLanguage();
        } else {
            language = "";
        }
        if ("in".equals(language)) {
            return "Cari";
        }
        if ("es".equals(language)) {
            return "B\u00fasqueda";
        }
        if ("pt".equals(language)) {
            return "Pesquisar";
        }
        if ("ru".equals(language)) {
            return "\u043f\u043e\u0438\u0441\u043a";
        }
        return "Search";
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only the IME search action submits and returns true to consume it; any other action
        // returns false so the editor keeps its default handling.
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            presenter.submitSearch();
            return true;
        }
        return false;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (editable == null) {
            return;
        }
        JalbeNixPresenter presenter = this.presenter;
        // The emptiness check reads the edit text through the presenter's view rather than the
        // editable, so it always reflects the search field's current content.
        boolean empty = TextUtils.isEmpty(presenter.view.getSearchContent());
        // Right-to-left layouts only show or hide the clear button and post no messages.
        if (presenter.isRtl) {
            JalbeNixView view = (JalbeNixView) presenter.view;
            if (empty) {
                view.clearButton.setVisibility(GONE);
            } else {
                view.clearButton.setVisibility(VISIBLE);
            }
        } else {
            // Messages are posted only on a change between empty and non-empty, and both pending
            // messages are removed first. If a character is typed and deleted within 100 ms, only
            // the final 1024 stays queued.
            boolean wasEmpty = presenter.wasEmpty;
            // 1024 is posted when the text becomes empty, 1025 otherwise
            if (!wasEmpty && empty) {
                presenter.handler.removeMessages(1024);
                presenter.handler.removeMessages(1025);
                presenter.handler.sendEmptyMessageDelayed(1024, 100L);
            } else if (wasEmpty && !empty) {
                presenter.handler.removeMessages(1024);
                presenter.handler.removeMessages(1025);
                presenter.handler.sendEmptyMessageDelayed(1025, 100L);
            }
        }
        // wasEmpty is updated on both branches so the next edit compares against this one.
        presenter.wasEmpty = empty;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.initView();
    }

    public final void reset() {
        // Clears the session, detaches this view's listeners and empties the field, then moves the
        // controller's selection to the end of the bridge text. For example, with bridge text
        // "cat" both start and end become 3, and message 2018 is sent to the input logic handler
        // before refresh.
        InputMethodSession.INSTANCE.clear();
        if (searchEditText != null) {
            // clean up
            searchEditText.setOnEditorActionListener(null);
            searchEditText.removeTextChangedListener(this);
            // The watcher has already been removed at this point, so clearing the text does not
            // post 1024.
            searchEditText.setText(null);
        }
        FunctionSearchController controller = FunctionSearchController.INSTANCE;
        String text = controller.inputBridge.getText();
        if (text != null) {
            int start = text.length();
            int end = text.length();
            controller.selectionStart = start;
            controller.selectionEnd = end;
            HandlerUtils.sendMessage(controller.inputLogic.handler, 2018);
            controller.refresh();
        }
    }

    @Override
    public final void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // onVisibilityChanged also fires for ancestor views; only changes to this view itself are
        // handled.
        if (changedView.equals(this)) {
            if (visibility == VISIBLE) {
                JalbeNixPresenter presenter = this.presenter;
                Locale locale = AppLocale.INSTANCE.getLocale();
                // If the direction differs from the last one used, all children and the adapter
                // are dropped and initView rebuilds them, so the layout matches the new direction.
                boolean isRtl = LocaleUtil.isRtl(presenter.context, locale);
                // This path needs a non-null locale, unlike getHintString, which tolerates null.
                Log.d("localeTag",
                        new StringBuilder("locale:").append(locale.toString()).append(" isRTL:").append(isRtl).toString());
                if (presenter.isRtl != isRtl) {
                    JalbeNixView view = (JalbeNixView) presenter.view;
                    view.removeAllViews();
                    view.historyAdapter = null;
                    view.presenter.initView();
                }
                presenter.isRtl = isRtl;
                FunctionSearchController controller = FunctionSearchController.INSTANCE;
                // lastQuery must be non-null here, because its length sets the cursor position two
                // steps later.
                presenter.lastQuery = controller.inputBridge.getText();
                SearchBarListener listener = presenter.view;
                listener.setSearchHint(listener.getHintString());
                presenter.view.setSearchContent(presenter.lastQuery);
                presenter.view.setSelection(presenter.lastQuery.length());
                // wasEmpty is seeded from the restored text before the watcher is attached, so the
                // first real edit is compared against this state.
                presenter.wasEmpty = TextUtils.isEmpty(presenter.view.getSearchContent());
                JalbeNixView searchView = (JalbeNixView) presenter.view;
                InputMethodSession.INSTANCE.clear();
                InputMethodSession session = InputMethodSession.INSTANCE;
                SuggestedWordSearchEditText editText = searchView.searchEditText;
                // The current input view is finished, the bridge gets the edit text's
                // InputConnection, and the input view is restarted with the edit text's
                // EditorInfo. After this, the keyboard session is directed at the search field.
                session.inputService.onFinishInputView(true);
                SearchInputBridge bridge = controller.inputBridge;
                if (bridge != null) {
                    bridge.setInputConnection(editText.onCreateInputConnection(null));
                }
                EditorInfo info = session.editorInfo = editText.getEditInfo();
                session.inputService.onStartInputView(info, false);
                // The watcher is added on every show; reset removes it when the view turns
                // invisible.
                searchView.searchEditText.addTextChangedListener(searchView);
                searchView.searchEditText.postDelayed(new SearchFocusRunnable(searchView), 200L);
                presenter.refreshHistory();
                // In left-to-right layouts the default left margin is 56dp. It is replaced by the
                // entry bar's search icon offset only when the board input panel, its strip and
                // the entry view all exist, so the search container lines up with that icon.
                if (!presenter.isRtl) {
                    JalbeNixView layoutView = (JalbeNixView) presenter.view;
                    int iconOffset = DensityUtils.dpToPx(layoutView.getContext(), 5.0F);
                    int leftMargin = DensityUtils.dpToPx(layoutView.getContext(), 56.0F);
                    BoardInputHolder inputHolder = (BoardInputHolder) ExtraRouter.getPanel(ClipboardKeys.BOARD_INPUT);
                    if (inputHolder != null) {
                        FunctionStripView stripView = inputHolder.stripView;
                        if (stripView != null) {
                            FunctionEntryView funEntryView = stripView.getFunEntryView();
                            if (funEntryView != null) {
                                leftMargin = funEntryView.getSearchIconLeftPadding();
                            }
                        }
                    }
                    ((RelativeLayout.LayoutParams) layoutView.searchContainer.getLayoutParams()).leftMargin = leftMargin;
                    // The icon margin is the left margin plus 5dp, and the clear button's right
                    // margin is that value minus 11dp. At density 3 with a left margin of 151, the
                    // icon margin is 166 and the clear button's right margin is 133.
                    int iconMargin = ((RelativeLayout.LayoutParams) layoutView.searchIcon.getLayoutParams()).leftMargin = iconOffset + leftMargin;
                    int clearOffset = DensityUtils.dpToPx(layoutView.getContext(), 11.0F);
                    ((RelativeLayout.LayoutParams) layoutView.clearButton.getLayoutParams()).rightMargin = iconMargin - clearOffset;
                    // This relies on the view already being laid out. Example: width 1080 and left
                    // margin 168 give contentWidth 1080 - 168 - 36 = 876 and contentScale (1080 -
                    // 336) / 876 ≈ 0.849.
                    layoutView.contentWidth = layoutView.getWidth() - leftMargin - DensityUtils.dpToPx(layoutView.getContext(), 12.0F);
                    layoutView.contentScale = (float) (layoutView.getWidth() - leftMargin - leftMargin) / layoutView.contentWidth;
                    JalbeNixView target = (JalbeNixView) presenter.view;
                    // With empty text the buttons are hidden and the container is drawn unscaled
                    // and unshifted.
                    if (TextUtils.isEmpty(target.searchEditText.getText())) {
                        target.clearButton.setVisibility(GONE);
                        target.iconButton.setVisibility(GONE);
                        target.searchContainer.setTranslationX(0.0F);
                        target.searchContainer.setScaleX(1.0F);
                    } else {
                        target.clearButton.setVisibility(VISIBLE);
                        target.iconButton.setVisibility(VISIBLE);
                        target.searchContainer.setScaleX(target.contentScale);
                        float width = target.contentWidth;
                        // Scaling is about the container's center, so each side moves in by this
                        // offset; shifting left by it aligns the start. For example, (876 - 744) /
                        // 2 = 66, so translationX becomes -66.
                        float offset = (width - target.contentScale * width) / 2.0F;
                        target.searchContainer.setTranslationX(-offset);
                    }
                    target.post(new ShowSearchRunnable(target));
                } else if (presenter.wasEmpty) {
                    ((JalbeNixView) presenter.view).clearButton.setVisibility(GONE);
                } else {
                    ((JalbeNixView) presenter.view).clearButton.setVisibility(VISIBLE);
                }
            } else if (visibility == INVISIBLE) {
                // Only INVISIBLE triggers the teardown; GONE matches neither branch.
                JalbeNixPresenter presenter = this.presenter;
                View background = LatinIME.instance.viewHolder.searchBackgroundView;
                if (background != null) {
                    background.setBackground(null);
                }
                ((JalbeNixView) presenter.view).reset();
            }
        }
    }

    // Downscaled, vertically flipped and blurred copy of the keyboard background.
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public Drawable getBlurBackground() {
        // Returns null when there is no keyboard background, when it is neither a bitmap,
        // nine-patch nor color drawable, or when any step of the bitmap path throws. If the view
        // is not laid out yet, the screen size is used instead.
        Drawable drawable = AppSettingsHolder.Holder.INSTANCE.getDrawable("keyboardBackground");
        Drawable result = null;
        if (null != drawable) {
            if (drawable instanceof BitmapDrawable || drawable instanceof NinePatchDrawable) {
                int width = getWidth();
                int height = getHeight();
                if (width == 0 || height == 0) {
                    width = ExtraRouter.getScreenWidth();
                    height = ExtraRouter.getScreenHeight();
                }
                try {
                    // The bitmap is only as tall as strip_search_view_height, while the drawable
                    // is bounded to the full height, so only its top band is captured.
                    final Bitmap bitmap = Bitmap.createBitmap(width,
                            getContext().getResources().getDimensionPixelSize(R.dimen.strip_search_view_height),
                            Bitmap.Config.ARGB_4444);
                    Canvas canvas = new Canvas(bitmap);
                    drawable.setBounds(0, 0, width, height);
                    drawable.draw(canvas);
                    Matrix matrix = new Matrix();
                    float scale = 0.25F;
                    // A scale of 0.25 and -0.25 about the center shrinks the image and flips it
                    // vertically; for example, a 1080×144 capture becomes 270×36 before blurring.
                    matrix.postScale(scale, -scale, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                    Bitmap reflectionImage = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    Bitmap blurImage = StickerUtils.blur(getContext(), reflectionImage, 10);
                    result = new BitmapDrawable(getResources(), blurImage);
                    try {
                        // The intermediate bitmaps are recycled only after blur has produced its
                        // output, which backs the returned drawable.
                        reflectionImage.recycle();
                        bitmap.recycle();
                    } catch (Exception e) {
                    }
                } catch (Exception e) {
                }
            } else if (drawable instanceof ColorDrawable) {
                // The color drawable is copied from its constant state and mutated, so changes to
                // the copy do not reach the shared original.
                result = drawable
                        .getConstantState().newDrawable().mutate();
            }
        }

        return result;
    }

    /**
     * Holds the views of one history row; in right-to-left layouts the copy button is mirrored by
     * a 180° Y rotation.
     */
    public static final class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView historyText;
        public LinearLayout historyContent;
        public ImageView historyIcon;
        public ImageView removeButton;
        public ImageView copyButton;

        public HistoryViewHolder(View itemView, boolean isRtl) {
            super(itemView);
            historyText = itemView.findViewById(R.id.history_text);
            historyContent = itemView.findViewById(R.id.history_content);
            historyIcon = itemView.findViewById(R.id.history_icon);
            removeButton = itemView.findViewById(R.id.remove);
            copyButton = itemView.findViewById(R.id.copy);
            copyButton.setRotationY(isRtl ? 180 : 0);
        }
    }

    /**
     * Lists SearchWord items and forwards content, copy and remove taps to the listener. The isRtl
     * field is fixed when the adapter is created and used for new holders, while each bind
     * recomputes the row's layout direction from the current locale.
     */
    public final class HistoryAdapter extends RecyclerView.Adapter<HistoryViewHolder> {
        public HistoryClickListener listener;
        public boolean isRtl;

        public ArrayList<SearchWord> items = new ArrayList<>();
        public HistoryAdapter(HistoryClickListener listener) {
            this.listener = listener;
            Locale locale = AppLocale.INSTANCE.getLocale();
            isRtl = LocaleUtil.isRtl(getContext(), locale);
        }

        @Override
        public final HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_search_view_history_item, parent, false);
            HistoryViewHolder holder = new HistoryViewHolder(view, isRtl);
            return holder;
        }

        @Override
        public final void onBindViewHolder(HistoryViewHolder holder, int position) {
            Locale locale = AppLocale.INSTANCE.getLocale();
            boolean isRtl = LocaleUtil.isRtl(holder.itemView.getContext(), locale);
            holder.itemView.setLayoutDirection(isRtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
            SearchWord item = items.get(position);
            HistoryClickListener listener = this.listener;
            holder.historyText.setText(item.text);
            // Type 1 items show the history icon, and every other type shows the hot-words icon.
            holder.historyIcon.setImageResource(item.type == 1 ?
                    R.drawable.ic_search_record_history :
                    R.drawable.ic_search_record_hotwords);
            holder.historyContent.setOnClickListener(new HistoryContentClickListener(listener, item));
            // Type 0 items cannot be removed: the button is hidden but keeps its space, and it is
            // made unclickable even though a listener is still attached.
            holder.removeButton.setVisibility(item.type == 0 ?
                    View.INVISIBLE :
                    View.VISIBLE);
            holder.removeButton.setClickable(item.type != 0);
            // The position given to the remove callback is the one in effect at bind time.
            holder.removeButton.setOnClickListener(new HistoryRemoveClickListener(listener, item, position));
            holder.copyButton.setOnClickListener(new HistoryCopyClickListener(listener, item));
        }

        @Override
        public final int getItemCount() {
            return items.size();
        }
    }

    /**
     * Callbacks the history adapter forwards for each tapped row; remove also receives the row's
     * bound position.
     */
    public interface HistoryClickListener {
        void onContentClick(SearchWord item);

        void onCopyClick(SearchWord item);

        void onRemoveClick(SearchWord item, int position);
    }
}
