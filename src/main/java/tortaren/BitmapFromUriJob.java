/*
 * Loads a bitmap from a content Uri for cropping: it reads the EXIF orientation through one file
 * descriptor, then opens a second to measure the image, pick a power-of-two sample size and decode
 * it, and finally rotates the pixels upright. Every failure is printed and ends in a null result.
 * create and invoke follow the suspend-lambda pattern: invoke builds a fresh job bound to the
 * given continuation and runs it once with Unit.
 */
package tortaren;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.exifinterface.media.ExifInterface;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.io.FileDescriptor;
import java.io.IOException;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

@DebugMetadata(c = "com.bralerix.tortaren.crop.ImageCropViewModel$getBitmapFromUri$2", f = "ImageCropViewModel.kt", l = {}, m = "invokeSuspend")
public final class BitmapFromUriJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CropViewModel viewModel;

    public final Uri uri;

    public final Context context;

    public BitmapFromUriJob(CropViewModel viewModel, Uri uri, Context context, Continuation<? super BitmapFromUriJob> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.uri = uri;
        this.context = context;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        try {
            int rotation;
            try {
                // Starts as ORIENTATION_NORMAL (1), so a missing descriptor or unreadable EXIF
                // data means no rotation.
                int orientation = 1;
                FileDescriptor fd = null;
                try {
                    ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r");
                    if (pfd != null) {
                        fd = pfd.getFileDescriptor();
                    }
                    if (fd != null) {
                        ExifInterface exifInterface;
                        try {
                            exifInterface = new ExifInterface(fd);
                            orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (pfd != null) {
                        pfd.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Only the three pure rotations are mapped; mirrored and transposed orientations,
                // like every other value, give 0 and the image is not turned.
                if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                    rotation = 180;
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                    rotation = 90;
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                    rotation = 270;
                } else {
                    rotation = 0;
                }
                ParcelFileDescriptor pfdCrop;
                try {
                    // A second descriptor is opened because the first was closed once the EXIF tag
                    // was read.
                    pfdCrop = context.getContentResolver().openFileDescriptor(uri, "r");
                } catch (IOException e) {
                    e.printStackTrace();
                    pfdCrop = null;
                }
                // A null descriptor, from the resolver or after an IOException, means no bitmap.
                if (pfdCrop == null) {
                    return null;
                }
                FileDescriptor fileDescriptor = pfdCrop.getFileDescriptor();
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The bounds pass fills outWidth and outHeight without allocating pixels; if they
                // cannot be read both stay -1, the loop below never runs and the sample size stays
                // 1.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
                options.inSampleSize = 1;
                // grow the sample size until the longer side fits the limit
                int MAX = 1920;
                // For a 4000 px longer side the loop halves to 2000 and then 1000, which leaves
                // inSampleSize at 4.
                int max = Math.max(options.outWidth, options.outHeight);
                // The test is strictly greater, so a 1920 px side decodes at full size while 1921
                // halves once to 960 and gets inSampleSize 2.
                while (max > MAX) {
                    max /= 2;
                    options.inSampleSize *= 2;
                }
                options.inJustDecodeBounds = false;
                Bitmap bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
                pfdCrop.close();
                if (rotation != 0) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(rotation);
                    // Rotating the whole bitmap with filtering returns a new bitmap, whose width
                    // and height are swapped for 90 and 270 degrees. A null decode reaches this
                    // call as a NullPointerException, which the outer catch turns into a null
                    // result.
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                }
                return bitmap;
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public final Continuation<Unit> create(Object z, Continuation<?> continuation) {
        // Each call gets a new job holding the same view model, Uri and context.
        return (Continuation<Unit>) (Continuation) new BitmapFromUriJob(viewModel, uri, context, (Continuation<? super BitmapFromUriJob>) continuation);
    }

    @Override
    public final Object invoke(Object o1, Object p2) {
        return ((BitmapFromUriJob) (Object) create((CoroutineScope) o1, (Continuation<? super BitmapFromUriJob>) p2)).
            invokeSuspend(Unit.INSTANCE);
    }
}
