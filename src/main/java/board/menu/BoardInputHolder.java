package board.menu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bralerix.inputmethod.keyboard.ui.view.function.FunctionStripView;

import board.module.ModuleBase;
import suggestion.SuggestionManager;
import suggestion.SuggestionPanel;

/**
 * The keyboard's input panel (ClipboardKeys.BOARD_INPUT): the function strip row with the
 * suggestions above the keys. The other panels reach its suggestion strip and state through it.
 */
public final class BoardInputHolder extends ModuleBase {
    public SuggestionPanel suggestionPanel;
    public SuggestionManager controller = SuggestionManager.getInstance();
    public LinearLayout stripContainer;
    public FunctionStripView stripView;

    @Override
    public View createView(ViewGroup container) {
        stripContainer = new LinearLayout(container.getContext());
        stripContainer.setOrientation(LinearLayout.VERTICAL);
        stripView = new FunctionStripView(container.getContext());
        stripContainer.addView(stripView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        suggestionPanel = new SuggestionPanel(stripView.wordView);
        return stripContainer;
    }

    @Override
    public boolean isShowing() {
        return stripContainer != null && stripContainer.getParent() != null;
    }
}
