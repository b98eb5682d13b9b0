/*
 * Builds the emoticon detail view model from a held intent, for use with ViewModelProvider.
 */
package emoticon;

import android.content.Intent;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** 创建表情viewModel工厂 */
public final class EmoticonViewModelFactory implements ViewModelProvider.Factory {
    public EmoticonViewModelFactory(Intent intent) {
        this.intent = intent;
    }

    public final Intent intent;

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // Whatever class is requested, this returns an EmoticonDetailViewModel, so the factory is
        // only usable for that class.
        return (T) new EmoticonDetailViewModel(intent);
    }
}
