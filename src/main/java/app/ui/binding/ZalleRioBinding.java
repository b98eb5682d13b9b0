/*
 * Base data binding for the cool-font detail layout. A subclass supplies fourteen views by
 * position and implements the four setters that push text, progress, visibility and the click
 * listener to them. The constructor also looks up the content, error and empty layouts by id in
 * the root. setLoading only records a flag.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ikeyboard.theme.blue.paris.butterfly.R;

/**
 * Base of the cool-font detail binding (activity_cool_font_content): the views the subclass hands
 * over by position, the content/error/empty layouts found by id, and the bound values.
 */
public abstract class ZalleRioBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final FrameLayout downloadLayout;
    @NonNull
    public final AppCompatImageView shareIcon;
    @NonNull
    public final AppCompatImageView addIcon;
    @NonNull
    public final AppCompatImageView completeIcon;
    @NonNull
    public final ProgressBar downloadProgressBar;
    @NonNull
    public final AppCompatTextView addedText;
    @NonNull
    public final AppCompatTextView detailText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final AppCompatTextView stateText;
    @NonNull
    public final View dividerView;
    @NonNull
    public final View contentView;
    public final View contentLayout;
    public final View errorLayout;
    public final View emptyLayout;
    @Bindable
    public String text;
    @Bindable
    public int progress;
    @Bindable
    public boolean visible;
    @Bindable
    public View.OnClickListener clickListener;
    public boolean loading;

    public ZalleRioBinding(Object bindingComponent, View root, FrameLayout adContainer, FrameLayout downloadLayout, AppCompatImageView shareIcon, AppCompatImageView addIcon, AppCompatImageView completeIcon, ProgressBar downloadProgressBar, AppCompatTextView addedText, AppCompatTextView detailText, TextView contentText, AppCompatTextView nameText, TextView titleText, AppCompatTextView stateText, View dividerView, View contentView) {
        // The 0 declares that no local fields are observed.
        super(bindingComponent, root, 0);
        this.adContainer = adContainer;
        this.downloadLayout = downloadLayout;
        this.shareIcon = shareIcon;
        this.addIcon = addIcon;
        this.completeIcon = completeIcon;
        this.downloadProgressBar = downloadProgressBar;
        this.addedText = addedText;
        this.detailText = detailText;
        this.contentText = contentText;
        this.nameText = nameText;
        this.titleText = titleText;
        this.stateText = stateText;
        this.dividerView = dividerView;
        this.contentView = contentView;
        this.contentLayout = root.findViewById(R.id.sv_content_container);
        this.errorLayout = root.findViewById(R.id.errorLayout);
        this.emptyLayout = root.findViewById(R.id.emptyLayout);
    }

    /**
     * Only stores the flag. It marks nothing dirty and requests no rebind, so this call alone
     * changes no view.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public abstract void setText(@Nullable String text);

    public abstract void setProgress(int progress);

    public abstract void setVisible(boolean visible);

    public abstract void setOnClickListener(@Nullable View.OnClickListener clickListener);
}
