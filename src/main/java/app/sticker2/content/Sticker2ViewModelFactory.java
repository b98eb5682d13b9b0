/*
 * ViewModelProvider factory that builds a Sticker2DetailViewModel from the Intent it holds, so the
 * view model can read the group extras when it is created.
 */
package app.sticker2.content;

import android.content.Intent;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class Sticker2ViewModelFactory implements ViewModelProvider.Factory {
    public final Intent intent;

    public Sticker2ViewModelFactory(Intent intent) {
        this.intent = intent;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // modelClass is only null-checked; the result is always built from the stored intent.
        return (T) new Sticker2DetailViewModel(this.intent);
    }
}
