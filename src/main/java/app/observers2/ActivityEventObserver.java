/*
 * Dispatches LiveData emissions for several screens by an integer type, casting the stored owner
 * and the emitted value to the classes that type expects. The branches load an image with Glide,
 * recolor preview keys, return a cropped image Uri as the activity result, toggle an error page,
 * report a download failure, or refill the tryout title list. Any type outside 0 to 4 is handled
 * as the tryout list branch.
 */
package app.observers2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ikeyboard.theme.blue.paris.butterfly.R;
import com.bralerix.data.model.Multiple;
import com.bralerix.data.model.keyboard.TryoutKeyboardAd;
import com.bralerix.emoticon.ui.activity.EmoticonContentActivity;
import com.bralerix.tortaren.DiyThemeSaveActivity;
import com.bralerix.tortaren.crop.ImageCropActivity;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.bralerix.ui.weiget.StatusPageView;

import app.ui.binding.EmoticonBinding;
import app.ui.binding.StatusListBinding;
import app.ui.binding.TryoutBinding;
import utils.DensityUtils;
import image.ImageRequestOptions;
import kotlin.jvm.internal.Intrinsics;
import preview.PreviewHolder;
import app.themes.viewmodel.PageFragment;
import transform.RoundedCornersTransform;
import app.tryout.TryoutAdapter;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Shared LiveData observer; {@code type} selects which screen's handler runs for {@code owner}.
 */
public final class ActivityEventObserver implements Observer {
    /**
     * Branch selector. Values 0 to 4 have their own cases, and all other values reach the tryout
     * list branch.
     */
    public final int type;
    /**
     * Screen or fragment that the chosen branch casts to. It must not be null.
     */
    public final Object owner;

    @Override
    public final void onChanged(Object obj) {
        // Set true only in the default branch, when the multiples list exists and holds no
        // TryoutKeyboardAd.
        boolean hasNoAd = false;
        int type = this.type;
        Object adItem = null;
        // Loop counter used only when type 1 recolors the preview keys.
        int index = 0;
        switch (type) {
            case 0:
                EmoticonContentActivity emoticonContentActivity = (EmoticonContentActivity) this.owner;
                Integer num = (Integer) obj;
                Intrinsics.checkNotNullParameter(emoticonContentActivity, "this$0");
                // A value of zero skips loading. Any other value, null included, goes to Glide,
                // which center-crops the image, rounds its corners by 2 dp converted to pixels,
                // and uses the placeholder icon while loading and on error.
                if (num == null || num.intValue() != 0) {
                    ((RequestBuilder) ((RequestBuilder) Glide.with(emoticonContentActivity).load(num)
                            .placeholder(R.drawable.placeholder_icon)).error(R.drawable.placeholder_icon)).apply(((ImageRequestOptions) new ImageRequestOptions().centerCrop()).transform(new RoundedCornersTransform(DensityUtils.dpToPx(emoticonContentActivity, 2.0f)))).into(((EmoticonBinding) emoticonContentActivity.getBinding()).likeIcon);
                    return;
                }
                return;
            case 1:
                DiyThemeSaveActivity diyThemeSaveActivity = (DiyThemeSaveActivity) this.owner;
                Integer color = (Integer) obj;
                Intrinsics.checkNotNullParameter(diyThemeSaveActivity, "this$0");
                // mPreviewHolder must be set before any color arrives. If it is null, this branch
                // throws an uninitialized-property exception rather than skipping.
                PreviewHolder previewHolder = diyThemeSaveActivity.mPreviewHolder;
                if (previewHolder != null) {
                    View[] viewArr = previewHolder.functionKeys;
                    Intrinsics.checkNotNullExpressionValue(viewArr, "mPreviewHolder.functionKeys");
                    int length = viewArr.length;
                    while (index < length) {
                        View view = viewArr[index];
                        Intrinsics.checkNotNullExpressionValue(color, "color");
                        // The same color is applied to every function key. Because the null check
                        // sits inside the loop, a null color fails on the first key, and an empty
                        // array does nothing.
                        view.setBackgroundColor(color.intValue());
                        index++;
                    }
                    return;
                }
                // This call always throws. The throw on the next line exists only to satisfy
                // Java's control-flow rules.
                Intrinsics.throwUninitializedPropertyAccessException("mPreviewHolder");
                throw null;
            case 2:
                ImageCropActivity imageCropActivity = (ImageCropActivity) this.owner;
                Uri uri = (Uri) obj;
                Intrinsics.checkNotNullParameter(imageCropActivity, "this$0");
                // A null Uri leaves the activity open with no result set.
                if (uri != null) {
                    Intent intent = new Intent();
                    intent.setData(uri);
                    // -1 is Activity.RESULT_OK, and the Uri goes back to the caller as the
                    // intent's data.
                    imageCropActivity.setResult(-1, intent);
                    // Finishing after the transition lets any exit transition run before the
                    // activity closes.
                    imageCropActivity.supportFinishAfterTransition();
                    return;
                }
                return;
            case 3:
                PageFragment pageFragment = (PageFragment) this.owner;
                Boolean isVisible = (Boolean) obj;
                Intrinsics.checkNotNullParameter(pageFragment, "this$0");
                ViewBinding binding = pageFragment.binding;
                // Throws if the fragment's binding is null when the value arrives.
                Intrinsics.checkNotNull(binding);
                StatusPageView statusPageView = ((StatusListBinding) binding).statusPage;
                Intrinsics.checkNotNullExpressionValue(isVisible, "isVisible");
                statusPageView.setErrorVisible(isVisible.booleanValue());
                return;
            case 4:
                ThemeDetailActivity themeDetailActivity = (ThemeDetailActivity) this.owner;
                Boolean failed = (Boolean) obj;
                ThemeDetailActivity.IntentBuilder intentBuilder = ThemeDetailActivity.intentBuilder;
                Intrinsics.checkNotNullParameter(themeDetailActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(failed, "failed");
                if (failed.booleanValue()) {
                    themeDetailActivity.showToast(R.string.download_failed);
                    // A failure is also written to the pack view model's failed LiveData as TRUE.
                    // A false value does nothing at all.
                    themeDetailActivity.getPackViewModel().failed.setValue(Boolean.TRUE);
                    return;
                }
                return;
            default:
                TryoutKeyboardActivity tryoutKeyboardActivity = (TryoutKeyboardActivity) this.owner;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(tryoutKeyboardActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(list, "it");
                TryoutAdapter titleAdapter = tryoutKeyboardActivity.titleAdapter;
                // requireNonNull throws if the title adapter has not been created before the list
                // arrives.
                Objects.requireNonNull(titleAdapter);
                // The adapter's items are replaced in full and the whole list is refreshed, with
                // no diffing.
                titleAdapter.items.clear();
                titleAdapter.items.addAll(list);
                titleAdapter.notifyDataSetChanged();
                // The ad check reads the view model's current multiples value, not the list that
                // just arrived.
                List<Multiple> value = (List<Multiple>) tryoutKeyboardActivity.getViewModel().multiples.getValue();
                if (value != null) {
                    Iterator<Multiple> iterator = value.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        Multiple next = iterator.next();
                        // The search stops at the first TryoutKeyboardAd it finds.
                        if (next instanceof TryoutKeyboardAd) {
                            adItem = next;
                            break;
                        }
                    }
                    // If multiples is null, hasNoAd stays false and the preview is not shown. Only
                    // a list that exists and has no ad reveals it.
                    if (adItem == null) {
                        hasNoAd = true;
                    }
                }
                if (hasNoAd) {
                    View flPreview = ((TryoutBinding) tryoutKeyboardActivity.getBinding()).flPreview;
                    Intrinsics.checkNotNullExpressionValue(flPreview, "binding.flPreview");
                    flPreview.setVisibility(View.VISIBLE);
                }
                return;
        }
    }

    /**
     * Arguments come as owner then type, the reverse of the field order.
     */
    public ActivityEventObserver(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }
}
