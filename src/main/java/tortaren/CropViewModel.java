/*
 * Holds the crop screen's observable state: the decoded bitmap, a signal that a save finished, and
 * the saved image's Uri.
 */
package tortaren;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;

public final class CropViewModel extends ViewModel {

    public final MutableLiveData<Bitmap> bitmapData = new MutableLiveData<>();

    /**
     * Each alias names the same LiveData as its backing field, so setting either reaches every
     * observer.
     */
    public final MutableLiveData<Bitmap> bitmap = bitmapData;

    public final MutableLiveData<Unit> saveDoneData = new MutableLiveData<>();

    public final MutableLiveData<Unit> saveDone = saveDoneData;

    public final MutableLiveData<Uri> uriData = new MutableLiveData<>();

    public final MutableLiveData<Uri> uri = uriData;

}
