/*
 * Colours tab labels once from two colour resources. It sets the layout's own text colours, and
 * colours the text1 view of each custom tab view directly by whether that tab is selected.
 */
package app.util;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;

/** Colours each tab's text by whether it is the selected one. */
public final class TabColorUtil {

    private TabColorUtil() {
    }

    public static void applyTabColors(TabLayout tabLayout, int selectedColorRes, int normalColorRes) {
        int selected = ContextCompat.getColor(tabLayout.getContext(), selectedColorRes);
        int normal = ContextCompat.getColor(tabLayout.getContext(), normalColorRes);
        // The argument order is the normal colour first, then the selected colour.
        tabLayout.setTabTextColors(normal, selected);
        // No listener is registered, so the colours match the selection at call time and must be
        // applied again after it changes. Tabs without a custom view or a text1 view are skipped.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            View custom = tab != null ? tab.getCustomView() : null;
            TextView text = custom != null ? custom.findViewById(android.R.id.text1) : null;
            if (text != null) {
                text.setTextColor(tab.isSelected() ? selected : normal);
            }
        }
    }
}
