/*
 * Saves a cropped bitmap as a JPEG, passing quality 100, to a new file in the "custom_theme"
 * directory and returns a FileProvider content Uri for it. Any exception is passed to
 * ErrorReporter and the job returns null instead. create and invoke build a fresh job for the
 * given continuation and run it once with Unit.
 */
package tortaren;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.content.FileProvider;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.io.File;

import kotlinx.coroutines.CoroutineScope;

import util.ErrorReporter;
import util.FileUtils;
import utils.StickerUtils;
import kotlin.ResultKt;

@DebugMetadata(c = "com.bralerix.tortaren.crop.ImageCropViewModel$saveBitmap$2", f = "ImageCropViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveBitmapJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context context;

    public final Bitmap bitmap;

    public SaveBitmapJob(Context context, Bitmap bitmap, Continuation<? super SaveBitmapJob> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
        this.bitmap = bitmap;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        try {
            // Each crop gets its own file (named by the time of the save), so a DIY theme saved
            // from it keeps its background when another is made.
            File directory = StickerUtils.saveBitmap(bitmap, new File(FileUtils.getDirectory(context, "custom_theme"), "theme_background_" + System.currentTimeMillis() + ".jpg"), Bitmap.CompressFormat.JPEG, 100);
            // The authority must match a provider declared for this app whose paths cover that
            // directory; otherwise getUriForFile throws IllegalArgumentException, which ends up in
            // the catch below.
            return FileProvider.getUriForFile(context, "com.ikeyboard.theme.blue.paris.butterfly.provider.files",
                    directory);
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
        return null;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The new job keeps the same context and bitmap.
        return (Continuation<Unit>) (Continuation) new SaveBitmapJob(context, bitmap, (Continuation<? super SaveBitmapJob>) continuation);
    }

    @Override
    public final Object invoke(Object o1, Object p2) {
        return ((SaveBitmapJob) (Object) create((CoroutineScope) o1, (Continuation<? super SaveBitmapJob>) p2)).
            invokeSuspend(Unit.INSTANCE);
    }
}
