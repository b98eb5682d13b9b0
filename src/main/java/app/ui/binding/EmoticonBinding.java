/*
 * Abstract data-binding base that holds sixteen views and four bindable values: visible, text,
 * progress and a click listener. Subclasses implement the four abstract setters, and
 * EmoticonDetailBinding does so by storing into these fields and scheduling a rebind that copies
 * them onto the views. setEmpty works differently: it changes two views at once, outside that
 * cycle.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EmoticonBinding extends ViewDataBinding {

    /**
     * Handed to ViewDataBinding as the count of observable local fields; zero matches
     * onFieldChange in EmoticonDetailBinding returning false.
     */
    public static final int defaultId = 0;
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final AppCompatImageView previewIcon;
    @NonNull
    public final AppCompatImageView addIcon;
    @NonNull
    public final AppCompatTextView addedText;
    @NonNull
    public final RecyclerView contentList;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final View namePlaceholder;
    @NonNull
    public final View contentPlaceholder;
    @NonNull
    public final AppCompatTextView detailText;
    @NonNull
    public final AppCompatImageView shareIcon;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final View contentBackground;
    @NonNull
    public final AppCompatTextView tagText;
    @NonNull
    public final AppCompatImageView likeIcon;
    @NonNull
    public final View dividerView;
    @NonNull
    public final AppCompatTextView stateText;
    /**
     * Writing these public fields directly marks nothing dirty, so the views stay stale until a
     * setter or invalidateAll triggers a rebind.
     */
    @Bindable
    public boolean visible;
    @Bindable
    public String text;
    @Bindable
    public int progress;
    @Bindable
    public View.OnClickListener clickListener;

    /**
     * Subclasses rely on the parameter order, not the field order, when passing slots from
     * mapBindings; moving a parameter would wire views to the wrong fields.
     */
    public EmoticonBinding(Object bindingComponent, View root, FrameLayout adContainer, AppCompatImageView previewIcon, AppCompatImageView shareIcon, AppCompatImageView likeIcon, AppCompatImageView addIcon, ProgressBar progressBar, RecyclerView contentList, AppCompatTextView nameText, AppCompatTextView addedText, AppCompatTextView tagText, AppCompatTextView detailText, AppCompatTextView stateText, View dividerView, View contentBackground, View contentPlaceholder, View namePlaceholder) {
        super(bindingComponent, root, defaultId);
        this.adContainer = adContainer;
        this.previewIcon = previewIcon;
        this.shareIcon = shareIcon;
        this.likeIcon = likeIcon;
        this.addIcon = addIcon;
        this.progressBar = progressBar;
        this.contentList = contentList;
        this.nameText = nameText;
        this.addedText = addedText;
        this.tagText = tagText;
        this.detailText = detailText;
        this.stateText = stateText;
        this.dividerView = dividerView;
        this.contentBackground = contentBackground;
        this.contentPlaceholder = contentPlaceholder;
        this.namePlaceholder = namePlaceholder;
    }

    /** With no content, the list gives way to its placeholder. */
    public void setEmpty(boolean empty) {
        // Both views switch in the same call, so one is shown while the other is gone. For
        // example, setEmpty(false) shows contentList and takes the placeholder out of the layout.
        this.contentList.setVisibility(empty ? View.GONE : View.VISIBLE);
        this.contentPlaceholder.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    public abstract void setText(@Nullable String text);

    public abstract void setProgress(int progress);

    public abstract void setVisible(boolean visible);

    public abstract void setOnClickListener(@Nullable View.OnClickListener clickListener);

}
