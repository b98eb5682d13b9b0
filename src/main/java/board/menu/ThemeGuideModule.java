/*
 * Shows a theme guide panel. createView drops the themes named Default and Galaxy, inflates the
 * guide layout and sets up a grid of 2 columns, or 4 on large screens. ThemeGuideLayoutTask
 * computes the cell sizes later, once the RecyclerView has a layout. ThemeAdapter shows one
 * preview per theme, marks the current one and hands clicks to ClickDispatcher kind 0, while
 * GridSpacingDecoration spaces the cells. The close button and the back key both go through
 * dismissGuide, and logEvent sends every guide event under the theme_guide category.
 */
package board.menu;

import analytics.EventTracker;
import app.emoji.ui.ExtraRouter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import settings.FeatureFlags;
import board.module.ClipboardItemBase;
import board.panel.ClipboardKeys;

import com.ikeyboard.theme.blue.paris.butterfly.R;
import com.bralerix.event.app.AppEventLogger.EventParams;

import event.EventMessage;
import suggestion.SuggestionPanel;
import theme.AppSettings;
import appstate.SoundPlayer;
import theme.entry.ThemeEntry;
import viewutil.GlobalLayoutRunner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public final class ThemeGuideModule extends ClipboardItemBase {

    private static final String CATEGORY = "theme_guide";
    private static final String TYPE = "show";

    /**
     * Every event uses category theme_guide and type show; only the action and the parameters
     * vary.
     */
    public static void logEvent(String action, EventParams params) {
        EventTracker.track(CATEGORY, action, TYPE, params);
    }

    /** Theme adapter. */
    public static final class ThemeAdapter extends RecyclerView.Adapter {

        public List<ThemeEntry> themes;
        public int previewHeight;
        public int selectedIndex;

        /**
         * previewHeight comes from ThemeGuideLayoutTask, and the current theme from AppSettings is
         * marked from the start.
         */
        public ThemeAdapter(List<ThemeEntry> themes, int previewHeight) {
            this.themes = themes;
            this.previewHeight = previewHeight;
            selectTheme(themes, AppSettings.Holder.INSTANCE.currentTheme);
        }

        public void selectTheme(List<ThemeEntry> themes, SoundPlayer
                                 currentTheme) {
            // An empty or null list, or a missing current name, returns early and leaves
            // selectedIndex unchanged (0 for a new adapter).
            if (themes == null || themes.isEmpty()) {
                return;
            }
            String currentName = currentTheme == null ? null : currentTheme.name;
            if (currentName == null) {
                return;
            }
            // Null entries are skipped without being counted. When no name matches, the loop runs
            // out and i ends as the number of non-null entries.
            int i = 0;
            for (ThemeEntry entry : themes) {
                if (entry == null) continue;
                if (currentName.equals(entry.name)) {
                    break;
                }
                i++;
            }
            selectedIndex = i;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int
                viewType) {
            // Each new holder's preview image gets the computed previewHeight, so every cell uses
            // the height the layout task chose.
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_theme_guide, parent, false);
            PreviewHolder holder = new PreviewHolder(view);
            ViewGroup.LayoutParams layoutParams = holder.previewImage.getLayoutParams();
            layoutParams.height = previewHeight;
            holder.previewImage.requestLayout();
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            PreviewHolder previewHolder = (PreviewHolder) holder;
            ThemeEntry theme = themes.get(position);

            previewHolder.previewImage.setImageDrawable(theme.getPreview());
            // Each bind creates a new ClickDispatcher carrying this adapter and the theme. The
            // status view shows only on the selectedIndex row, so notifyDataSetChanged after a
            // selection moves the mark.
            previewHolder.itemView.setOnClickListener(new ClickDispatcher(this, theme, 0));
            previewHolder.statusView.setVisibility(position == selectedIndex ? View.VISIBLE : View.GONE);
        }

        @Override
        public int getItemCount() {
            // A null list yields an empty grid rather than an exception.
            return themes != null ? themes.size() : 0;
        }
    }

    public static final class PreviewHolder extends RecyclerView.ViewHolder {
        public ImageView previewImage;
        public View statusView;

        public PreviewHolder(@NonNull View itemView) {
            super(itemView);
            previewImage = itemView.findViewById(R.id.themePreviewIV);
            statusView = itemView.findViewById(R.id.statusView);
        }
    }
    public View guideView;

    @Override
    public View createView(ViewGroup container) {
        List<ThemeEntry> themes = AppSettings.Holder.INSTANCE.getThemes();
        ArrayList list = new ArrayList();
        // Themes named "Default" and "Galaxy" are left out, and the rest keep their order.
        for (ThemeEntry theme : themes) {
            if (!"Default".equals(theme.name) && !"Galaxy".equals(theme.name)) {
                list.add(theme);
            }
        }

        Context context = container.getContext();
        guideView = LayoutInflater.from(context).inflate(
                R.layout.layout_theme_guide, container, false);

        int total = list.size();
        // With no themes left, the bare inflated view is returned, with no icon, grid or close
        // listener set up.
        if (total <= 0) {
            return guideView;
        }

        Resources resources = context.getResources();
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_icon);
        // setCompoundDrawablesRelative uses the drawable's existing bounds, so they are first set
        // to the square icon size.
        if (drawable != null) {
            int iconSize = resources.getDimensionPixelSize(R.dimen.theme_guide_icon_size);
            drawable.setBounds(0, 0, iconSize, iconSize);
            TextView hintTV = guideView.findViewById(R.id.hintTV);
            hintTV.setCompoundDrawablesRelative(drawable, null, null, null);
        }
        RecyclerView themeRV = guideView.findViewById(R.id.themeRV);
        boolean largeScreen = FeatureFlags.isLargeScreen();
        int columnCount = largeScreen ? 4 : 2;
        // Rounds up: 5 themes in 2 columns give (5 + 1) / 2 = 3 rows.
        int rowCount = (total + columnCount - 1) / columnCount;
        GridLayoutManager layoutManager = new GridLayoutManager(context, columnCount);
        themeRV.setLayoutManager(layoutManager);
        // On small screens the list is placed below the hint text.
        if (!largeScreen) {
            ((RelativeLayout.LayoutParams) themeRV.getLayoutParams()).addRule(
                    RelativeLayout.BELOW, R.id.hintTV
            );
        }
        ThemeGuideLayoutTask task = new ThemeGuideLayoutTask(
                this, themeRV, resources, rowCount, columnCount, list);
        // Sizing waits for the global layout pass, because the task needs the RecyclerView's
        // measured width and height.
        themeRV.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutRunner(themeRV, task));
        View closeIV = guideView.findViewById(R.id.closeIV);
        closeIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissGuide();
            }
        });
        return guideView;
    }

    @Override
    public void onShow() {
        // Posts an event with code 29 on the default EventBus, then logs the show action.
        EventBus.getDefault().post(new EventMessage(29, null));
        logEvent("show", null);
    }

    /**
     * Besides closing the panel and logging, this hides any suggestion panel held by the input
     * panel; the locked-theme path in ClickDispatcher also closes the panel and hides suggestions.
     */
    public void dismissGuide() {
        ExtraRouter.closePanel(ClipboardKeys.BOARD_THEME_GUIDE);
        logEvent("close", null);
        BoardInputHolder holder = (BoardInputHolder) ExtraRouter.getPanel(ClipboardKeys.BOARD_INPUT);
        if (holder != null) {
            SuggestionPanel suggestionPanel = holder.suggestionPanel;
            if (suggestionPanel != null) {
                suggestionPanel.hide();
            }
        }
    }

    @Override
    public boolean isShowing() {
        // True only when the view exists and View.isShown finds it and all its ancestors visible
        // and attached.
        return guideView != null && guideView.isShown();
    }

    @Override
    public boolean onBackPressed() {
        // Returns true so the back press is consumed after the guide is dismissed.
        dismissGuide();
        return true;
    }

    /** Grid spacing decoration. */
    public static final class GridSpacingDecoration extends RecyclerView.ItemDecoration {

        public int spanCount;

        public int spacing;

        public int edgeSpacing;

        public int verticalSpacing;

        public boolean includeEdge;

        /**
         * This constructor always sets includeEdge to true, so the second branch of getItemOffsets
         * runs only if the field is changed afterwards.
         */
        public GridSpacingDecoration(int spanCount, int spacing, int verticalSpacing, int edgeSpacing) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.edgeSpacing = edgeSpacing;
            this.verticalSpacing = verticalSpacing;
            this.includeEdge = true;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                   @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            int column = position % spanCount;

            if (includeEdge) {
                // Worked case with 2 columns, spacing 20 and edgeSpacing 102. Column 0 gets left
                // 20 + 102 = 122 and right 10, and column 1 gets left 10 and right 20 + 102 = 122.
                // The inner gap is therefore 20, and both outer edges are 122.
                int leftPadding = (column == 0) ? edgeSpacing : 0;
                int rightPadding = (column == spanCount - 1) ? edgeSpacing : 0;
                outRect.left = spacing - column * spacing / spanCount + leftPadding;
                outRect.right = (column + 1) * spacing / spanCount + rightPadding;

                // Only the first row gets a top offset, but every row gets a bottom one. Rows are
                // therefore one verticalSpacing apart, with that spacing above and below the grid.
                if (position < spanCount) {
                    outRect.top = verticalSpacing;
                }
                outRect.bottom = verticalSpacing;
            } else {
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                if (position >= spanCount) {
                    outRect.top = verticalSpacing;
                }
            }
        }
    }
}
