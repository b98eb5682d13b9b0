/*
 * Starts building the settings rows as soon as the view model exists, on the IO dispatcher inside
 * viewModelScope, and publishes the finished list through LiveData.
 */
package app.settings;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;

/**
 * View model of the settings menu: builds the rows (SettingsItemsCoroutine) off the main thread
 * and posts them to itemClickEvent, which the screen shows.
 */
public final class SettingsViewModel extends AndroidViewModel {
    public final MutableLiveData<List<SettingsItem>> itemClickEvent = new MutableLiveData<>();

    public SettingsViewModel(Application application) {
        super(application);
        final Deferred<Object> items = BuildersKt.async(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SettingsItemsCoroutine(this, null));
        items.invokeOnCompletion(new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable cause) {
                // A null cause means the coroutine completed normally, so getCompleted returns the
                // result instead of throwing; when the scope is cancelled on clearing, nothing is
                // posted.
                if (cause == null) {
                    // postValue rather than setValue, because the completion handler can run on a
                    // background thread.
                    itemClickEvent.postValue((List<SettingsItem>) items.getCompleted());
                }
                return Unit.INSTANCE;
            }
        });
    }
}
