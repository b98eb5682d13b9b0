package observers;

import android.view.View;

import androidx.lifecycle.Observer;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.ikeyboard.theme.blue.paris.butterfly.R;

import app.ui.binding.ThemeItemBinding;

/**
 * Shared LiveData observer; kind 9: the theme detail screen's load state. True (the server does
 * not hold the key, or there is no key) shows the error state: no loading bar, no download or
 * action button, and the not-found text.
 */
public final class ThemeObserver implements Observer<Boolean> {
    public final Object target;
    public final int kind;

    public ThemeObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Boolean notFound) {
        switch (kind) {
            default:
                ThemeDetailActivity activity = (ThemeDetailActivity) target;
                if (notFound != null && notFound) {
                    ThemeItemBinding binding = (ThemeItemBinding) activity.getBinding();
                    binding.loadingBar.setVisibility(View.GONE);
                    binding.tvDownload.setVisibility(View.GONE);
                    binding.tvAction.setVisibility(View.GONE);
                    binding.nameTV.setText(R.string.theme_not_found);
                    binding.descTV.setText(R.string.connection_error_network);
                    binding.descTV.setVisibility(View.VISIBLE);
                }
        }
    }
}
