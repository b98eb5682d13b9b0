package work;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;
import java.util.concurrent.FutureTask;

/**
 * Decodes one element image (a file uri, content uri or path) into a bitmap. A future, so a
 * pending decode can be cancelled when the wallpaper goes away.
 */
public final class LoadTask extends FutureTask<Bitmap> {
    public LoadTask(Context context, String url) {
        super(() -> {
            Uri uri = Uri.parse(url);
            if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
                return BitmapFactory.decodeFile(uri.getScheme() == null ? url : uri.getPath());
            }
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        });
    }
}
