/*
 * Shared Lottie failure listener that casts the reported result to Throwable and takes no further
 * action.
 */
package app.charge3;

import com.airbnb.lottie.LottieListener;

public final class ChargeErrorCallback implements LottieListener {
    public static final ChargeErrorCallback instance = new ChargeErrorCallback();

    @Override
    public final void onResult(Object obj) {
        Throwable error = (Throwable) obj;
    }
}
