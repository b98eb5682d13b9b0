package app.observers;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import charge.ChargeFragment;

import app.charge.list.WelroLixPagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ikeyboard.theme.blue.paris.butterfly.R;
import com.bralerix.sound.ui.SoundContentActivity;
import com.bralerix.tortaren.DiyThemeSaveActivity;
import com.bralerix.ui.Sticker2ContentActivity;
import com.bralerix.ui.result.WallpaperResultActivity;
import com.bralerix.ui.theme.detail.ThemeContentActivity;

import app.ui.binding.SoundContentBinding;
import app.ui.binding.StatusPageBinding;
import app.ui.binding.Sticker2ContentBinding;
import app.ui.binding.ThemeContentBinding;
import app.ui.binding.UnlockConfirmDialogBinding;

import image.ImageRequestOptions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import preview.PreviewHolder;

import app.ui.actions.DiyStepFragment;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * One observer class serves several screens. kind picks the handler, and target must have the type
 * that handler casts to, or onChanged throws ClassCastException.
 */
public final class ChangeObserver implements androidx.lifecycle.Observer {
    public final int kind;
    public final Object target;

    public ChangeObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                SoundContentActivity activity = (SoundContentActivity) target;
                // value is the cover image URL, loaded into the cover view.
                String url = (String) value;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((RequestBuilder) ((RequestBuilder) Glide.with(activity).load(url).placeholder(R.color.item_default_background)).error(R.color.item_default_background)).apply(new ImageRequestOptions().withDefaults()).into(((SoundContentBinding) activity.getBinding()).coverImage);
                return;
            }
            case 1: {
                DiyThemeSaveActivity activity = (DiyThemeSaveActivity) target;
                Drawable drawable = (Drawable) value;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Null drawables and non-bitmap drawables are ignored. A bitmap that arrives
                // before mPreviewHolder is set throws.
                if (drawable == null) {
                    return;
                } else {
                    if (drawable instanceof BitmapDrawable) {
                        PreviewHolder previewHolder = activity.mPreviewHolder;
                        if (previewHolder != null) {
                            previewHolder.showBitmap(((BitmapDrawable) drawable).getBitmap());
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mPreviewHolder");
                        throw null;
                    }
                    return;
                }
            }
            case 2: {
                Sticker2ContentActivity activity = (Sticker2ContentActivity) target;
                String text = (String) value;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((Sticker2ContentBinding) activity.getBinding()).statusView.setVisibility(View.GONE);
                // The status view is hidden whatever the value. Only non-null, non-blank text
                // replaces the info text, so blank or null keeps the previous text.
                if (text != null && !StringsKt.isBlank(text)) {
                    ((Sticker2ContentBinding) activity.getBinding()).infoText.setText(text);
                }
                return;
            }
            case 3: {
                DiyStepFragment fragment = (DiyStepFragment) target;
                Boolean loading = (Boolean) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ViewBinding viewBinding = fragment.binding;
                Intrinsics.checkNotNull(viewBinding);
                View unlockLayout = ((UnlockConfirmDialogBinding) viewBinding).llUnlock;
                Intrinsics.checkNotNullExpressionValue(unlockLayout, "binding.llUnlock");
                // The progress bar and the unlock layout are never shown together. true shows only
                // the bar, false only the unlock layout, and value must be non-null.
                unlockLayout.setVisibility(loading.booleanValue() ? 8 : 0);
                viewBinding = fragment.binding;
                Intrinsics.checkNotNull(viewBinding);
                View loadingBar = ((UnlockConfirmDialogBinding) viewBinding).loadingBar;
                Intrinsics.checkNotNullExpressionValue(loadingBar, "binding.loadingBar");
                loadingBar.setVisibility(loading.booleanValue() ? 0 : 8);
                return;
            }
            case 4: {
                ChargeFragment fragment = (ChargeFragment) target;
                List list = (List) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ViewBinding viewBinding = fragment.binding;
                Intrinsics.checkNotNull(viewBinding);
                View horizontalLayout = ((StatusPageBinding) viewBinding).horizontalLayout;
                Intrinsics.checkNotNullExpressionValue(horizontalLayout, "binding.horizontalLayout");
                horizontalLayout.setVisibility(View.VISIBLE);
                WelroLixPagerAdapter adapter = fragment.pageTracker;
                Intrinsics.checkNotNullExpressionValue(list, "list");
                Objects.requireNonNull(adapter);
                // The adapter's items are replaced wholesale, then the adapter is set on the pager
                // again.
                adapter.items.clear();
                adapter.items.addAll(list);
                adapter.notifyDataSetChanged();
                viewBinding = fragment.binding;
                Intrinsics.checkNotNull(viewBinding);
                ViewPager2 pager = ((StatusPageBinding) viewBinding).pager;
                pager.setAdapter(fragment.pageTracker);
                // Start in the middle so the pager can be swiped in both directions
                pager.setCurrentItem((list.size() * 100) / 2, false);
                return;
            }
            case 5: {
                WallpaperResultActivity activity = (WallpaperResultActivity) target;
                Iterable changed = (List) value;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(changed, "changed");
                Iterator iterator = changed.iterator();
                while (iterator.hasNext()) {
                    // Each element is an adapter position and gets its own notifyItemChanged, so
                    // an empty list does nothing. A missing adapter throws on the first element.
                    int index = ((Number) iterator.next()).intValue();
                    RecyclerView.Adapter wallpaperAdapter = activity.wallpaperAdapter;
                    if (wallpaperAdapter != null) {
                        wallpaperAdapter.notifyItemChanged(index);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("wallpaperAdapter");
                        throw null;
                    }
                }
                return;
            }
            default: {
                ThemeContentActivity activity = (ThemeContentActivity) target;
                Long size = (Long) value;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(size, "size");
                // value is a size in bytes. Dividing by 1,048,576 gives MiB, so 5,242,880 bytes
                // shows 5.0. A zero or negative size leaves the label as it was.
                if (size > 0) {
                    TextView sizeText = ((ThemeContentBinding) activity.getBinding()).downloadSizeText;
                    String sizeLabel = activity.getString(R.string.theme_download_size, Float.valueOf(size / 1048576.0f));
                    sizeText.setText(sizeLabel);
                    ((ThemeContentBinding) activity.getBinding()).downloadSizeText.setVisibility(View.VISIBLE);
                }
                return;
            }
        }
    }

}
