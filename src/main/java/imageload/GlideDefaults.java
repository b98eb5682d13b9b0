package imageload;

import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.TransitionFactory;

/** Glide settings shared by image lists; on low-memory devices images appear without animation. */
public final class GlideDefaults {
    public static final TransitionFactory transitionFactory = NoTransition.getFactory();

    private GlideDefaults() {
    }
}
