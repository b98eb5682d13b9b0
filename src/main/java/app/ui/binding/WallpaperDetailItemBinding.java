/*
 * Inflates the wallpaper_detail_item layout into a FrameLayout root and verifies that three
 * children are present: a BgContentLayout and two AppCompatImageViews. It then wraps them in typed
 * final fields. Lookups run in a fixed order and the first id not found ends inflation with an
 * exception naming it. There is no overload that attaches to a parent, so adding the root is left
 * to the caller.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ikeyboard.theme.blue.paris.butterfly.R;
import com.bralerix.view.BgContentLayout;

public final class WallpaperDetailItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final BgContentLayout bgContentLayout;

    @NonNull
    public final AppCompatImageView sceneImage;

    @NonNull
    public final AppCompatImageView wallpaperImage;

    /**
     * sceneImage and wallpaperImage share a type, so swapping them compiles but exchanges the two
     * images. inflate passes them in lookup order: sceneIV, then wallpaperIV.
     */
    public WallpaperDetailItemBinding(
        @NonNull FrameLayout rootFrame,
        @NonNull BgContentLayout bgContentLayout,
        @NonNull AppCompatImageView sceneImage,
        @NonNull AppCompatImageView wallpaperImage
    ) {
        this.rootFrame = rootFrame;
        this.bgContentLayout = bgContentLayout;
        this.sceneImage = sceneImage;
        this.wallpaperImage = wallpaperImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootFrame;
    }

    /**
     * Inflates with attachToRoot false, so parent only supplies layout params and the root stays
     * detached. Callers add getRoot to a container themselves, for example when it is returned to
     * a list adapter.
     */
    @NonNull
    public static WallpaperDetailItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.wallpaper_detail_item, parent, false);
        // Set just before each lookup, so on failure it names the first absent view. For example,
        // if only wallpaperIV is missing, bgContentLayout and sceneIV succeed and the exception
        // reports wallpaperIV. If several are missing, only the earliest in order is reported.
        int id;
        missingId: {
            id = R.id.bgContentLayout;
            BgContentLayout bgContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (bgContentLayout == null) {
                break missingId;
            }
            id = R.id.sceneIV;
            AppCompatImageView sceneImage = ViewBindings.findChildViewById(rootView, id);
            if (sceneImage == null) {
                break missingId;
            }
            id = R.id.wallpaperIV;
            AppCompatImageView wallpaperImage = ViewBindings.findChildViewById(rootView, id);
            if (wallpaperImage == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded. The cast requires the layout's top
            // element to be a FrameLayout; any other root type fails here with a
            // ClassCastException rather than the missing-view message.
            return new WallpaperDetailItemBinding((FrameLayout) rootView, bgContentLayout,
                    sceneImage, wallpaperImage);
        }
        // Builds the message from the full resource name of the id that was not found, then throws
        // NullPointerException, so no partly filled binding is ever returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
