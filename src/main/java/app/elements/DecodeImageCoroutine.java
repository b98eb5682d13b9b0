/*
 * Coroutine body that loads an image URL through Glide into a Drawable of the requested size,
 * blocking until the load ends. While waiting, the Glide target sits in the provider's pending
 * list under the provider's lock. It is removed whether the load succeeds or fails. When scaled is
 * set, the result is resized by screen density times the provider's view scale.
 */
package app.elements;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

@DebugMetadata(c = "com.tallatro.jbox2d.OnlineElementsProvider$decodeImage$2", f = "OnlineElementsProvider.kt", l = {}, m = "invokeSuspend")
public final class DecodeImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final int height;
    public final ElementBitmapLoader provider;
    public final boolean scaled;
    public final String url;
    public final int width;

    public DecodeImageCoroutine(Context context, String url, int width, int height, ElementBitmapLoader provider, boolean scaled, Continuation<? super DecodeImageCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
        this.url = url;
        this.width = width;
        this.height = height;
        this.provider = provider;
        this.scaled = scaled;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Copies every captured argument into a fresh instance bound to the new completion, so
        // each run has its own state.
        return (Continuation) new DecodeImageCoroutine(this.context, this.url, this.width, this.height, this.provider, this.scaled, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh copy and runs it at once with Unit as the start value.
        return ((DecodeImageCoroutine) (Object) create((CoroutineScope) obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // Rethrows if the value handed in is a failed result.
            ResultKt.throwOnFailure(obj);
            com.bumptech.glide.request.BaseRequestOptions request = Glide.with(this.context).load(this.url);
            // skipMemoryCache bypasses Glide's memory cache for this load, and submit returns a
            // future target sized width by height.
            com.bumptech.glide.request.FutureTarget target = ((com.bumptech.glide.RequestBuilder) request.skipMemoryCache(true)).submit(this.width, this.height);
            ElementBitmapLoader provider = this.provider;
            // remember the pending target so the provider can cancel it
            synchronized (provider.getLock()) {
                provider.getPendingFutures().add(target);
            }
            Drawable drawable;
            try {
                // get blocks the calling thread until Glide delivers the drawable or fails.
                drawable = (Drawable) ((com.bumptech.glide.request.RequestFutureTarget) target).get();
            } finally {
                // Inside finally, so the target leaves the pending list even when get throws.
                synchronized (provider.getLock()) {
                    provider.getPendingFutures().remove(target);
                }
            }
            if (this.scaled) {
                boolean z;
                // Example: density 3.0 and view scale 1.0 give 1.5, so a 100×80 drawable becomes
                // 150×120. Density 2.0 with view scale 1.0 gives exactly 1.0, and the drawable is
                // returned unwrapped.
                float scaleFactor = Resources.getSystem().getDisplayMetrics().density / 2.0f * provider.getViewScale();
                if (scaleFactor == 1.0f) {
                    z = true;
                } else {
                    z = false;
                }
                if (z) {
                    return drawable;
                } else {
                    return new com.bumptech.glide.request.target.FixedSizeDrawable(drawable, (int) (drawable.getIntrinsicWidth() * scaleFactor), (int) (scaleFactor * drawable.getIntrinsicHeight()));
                }
            } else {
                return drawable;
            }
        } catch (Throwable throwable) {
            // Any failure, including checked ones from get, leaves through sneakyThrow unchanged.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is and the method never
        // returns.
        throw (T) thrown;
    }
}
