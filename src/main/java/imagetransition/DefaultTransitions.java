package imagetransition;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/** The default Glide transition of image lists: a cross-fade. */
public final class DefaultTransitions {
    private DefaultTransitions() {
    }

    public static DrawableTransitionOptions create() {
        return DrawableTransitionOptions.withCrossFade();
    }
}
