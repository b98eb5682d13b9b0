/*
 * Shared Lottie failure listener that casts the reported result to Throwable and takes no further
 * action.
 */
package app.charge3;

import com.airbnb.lottie.LottieListener;

public final class NumViewErrorCallback implements LottieListener {
    public static final NumViewErrorCallback instance = new NumViewErrorCallback();

    @Override
    public final void onResult(Object obj) {
        Throwable error = (Throwable) obj;
    }
}
