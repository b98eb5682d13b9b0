/*
 * Suspendable block that decodes the app's bundled wallpaper image and hands it, with an optional
 * Integer flag, to ScreenHelper.setBitmap; whatever setBitmap returns becomes the block's result.
 * create copies the captured resources, view model and flag into a fresh instance bound to the new
 * continuation. invoke runs that fresh copy at once with Unit as its starting result, so each
 * launch works on its own instance rather than on this one.
 */
package app.detail;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.screen.ScreenHelper;
import app.util2.AppHelper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.bralerix.ui.detail.WallpaperSetAsViewModel$setInternalWallpaper$2", f = "WallpaperSetAsViewModel.kt", l = {}, m = "invokeSuspend")
public final class InternalWallpaperAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Resources resources;
    public final WallpaperSetAsViewModel viewModel;
    // A null flag is passed through unchanged to ScreenHelper.setBitmap.
    public final Integer flag;

    public InternalWallpaperAction(Resources resources, WallpaperSetAsViewModel viewModel, Integer flag,
            Continuation<? super InternalWallpaperAction> continuation) {
        super(2, (Continuation) continuation);
        this.resources = resources;
        this.viewModel = viewModel;
        this.flag = flag;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here, before any decoding is attempted.
        kotlin.ResultKt.throwOnFailure(result);
        Resources resources = this.resources;
        // The resource id is chosen from the same Resources that decodes it, and the full bitmap
        // is decoded into memory before it is set.
        Bitmap bitmap = BitmapFactory.decodeResource(resources, AppHelper.getWallpaperResId(resources));
        // The view model's Application, not an activity, is the context given to setBitmap.
        Application application = viewModel.getApplication();
        return ScreenHelper.setBitmap(application, bitmap, flag);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new InternalWallpaperAction(resources, viewModel, flag,
                (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((InternalWallpaperAction) (Object) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }
}
