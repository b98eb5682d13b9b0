/*
 * Holds two text views. getRoot returns the first one, so the second can be reached only through
 * its own field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    public TextPairBinding(
            @NonNull TextView firstText,
            @NonNull TextView secondText) {
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return firstText;
    }
}
