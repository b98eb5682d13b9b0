package suggestion;

import android.view.View;

/** The strip of suggested words above the keys. */
public final class SuggestionPanel {
    public final View view;

    public SuggestionPanel(View view) {
        this.view = view;
    }

    public void hide() {
        view.setVisibility(View.GONE);
    }
}
