package theme.feature;

import android.content.Context;
import android.widget.TextView;

import com.bralerix.menu.view.pop.PopViewGroup;

import layoutconfig.LayoutSettings;

/**
 * The theme menu's part: the layout it was opened for, and the popup with the menu's title that is
 * shown in the menu's pop container.
 */
public final class ThemeFeature {
    public String layoutConfigName;
    public LayoutSettings layoutSettings = new LayoutSettings();

    public void showPopup(Context context, PopViewGroup container, String title) {
        dismissPopup(container);
        TextView popup = new TextView(context);
        popup.setText(title);
        container.addView(popup);
    }

    public void dismissPopup(PopViewGroup container) {
        container.removeAllViews();
    }
}
