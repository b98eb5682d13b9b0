/*
 * Blurs a bitmap in place with RenderScript's intrinsic blur and returns that same bitmap. The one
 * static method creates a RenderScript context, wraps the bitmap in an input allocation, makes a
 * matching output allocation, runs the blur into it and copies the result back over the bitmap. On
 * success and on any throwable, the context, both allocations and the script are released. On API
 * 23 and above, every RenderScript context in the process is released, not just this one.
 */
package app.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public final class BlurUtil {
    public static Bitmap blurBitmap(Context context, Bitmap bitmap, int radius) throws RSRuntimeException {
        RenderScript renderScript = null;
        Allocation allocation = null;
        Allocation outputAllocation = null;
        ScriptIntrinsicBlur blur = null;
        try {
            renderScript = RenderScript.create(context);
            renderScript.setMessageHandler(new RenderScript.RSMessageHandler());
            // The last argument 1 is Allocation.USAGE_SCRIPT, so the allocation can be read by a
            // script.
            allocation = Allocation.createFromBitmap(renderScript, bitmap, Allocation.MipmapControl.MIPMAP_NONE, 1);
            // The output takes the input's type, with the same size and element, so copyTo can
            // write it straight back into the bitmap.
            outputAllocation = Allocation.createTyped(renderScript, allocation.getType());
            // The script element must match the allocation's, so the bitmap is expected to have
            // four 8-bit channels.
            blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            blur.setInput(allocation);
            // ScriptIntrinsicBlur only accepts radii above 0 and up to 25; other values make
            // setRadius throw, and the catch below handles that.
            blur.setRadius((float) radius);
            blur.forEach(outputAllocation);
            // Overwrites the caller's bitmap, which must therefore be mutable.
            outputAllocation.copyTo(bitmap);
        } catch (Throwable error) {
            // Only the resources created before the failure are non-null here, so each one is
            // released only if it exists.
            if (renderScript != null) {
                if (Build.VERSION.SDK_INT >= 23) {
                    RenderScript.releaseAllContexts();
                } else {
                    renderScript.destroy();
                }
            }
            if (allocation != null) {
                allocation.destroy();
            }
            if (outputAllocation != null) {
                outputAllocation.destroy();
            }
            if (blur != null) {
                blur.destroy();
            }
            // rethrow never returns normally; the throw statement only satisfies the compiler.
            throw rethrow(error);
        }
        if (Build.VERSION.SDK_INT >= 23) {
            RenderScript.releaseAllContexts();
        } else {
            renderScript.destroy();
        }
        allocation.destroy();
        outputAllocation.destroy();
        blur.destroy();
        return bitmap;
    }

    // Rethrows any throwable unchanged without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable is erased, so no ClassCastException occurs and a checked
        // exception passes through unchanged.
        throw (T) thrown;
    }
}
