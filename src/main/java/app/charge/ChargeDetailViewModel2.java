/*
 * Holds the state for a charge detail screen: the chosen WelroLixItem, the membership, unlocked
 * and pending flags, and six one-shot event streams. Each stream is a pair of fields that point to
 * the same MutableLiveData, so posting through either name reaches the same observers. The
 * constructor sets isMember from a call that takes the application, then posts a load event at
 * once. markUnlocked posts the unlock event, and the nested exception handler posts the error
 * event.
 */
package app.charge;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.display.EventValue;

import com.bralerix.data.model.charge.WelroLixItem;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.Unit;

public class ChargeDetailViewModel2 extends AndroidViewModel {

    public WelroLixItem welroLix;
    public boolean isMember;
    public boolean unlocked;
    public boolean pending;
    public final MutableLiveData<EventValue<Unit>> unlockState = new MutableLiveData<>();
    /**
     * Gets the same instance as unlockState, not a read-only wrapper, so the View field also
     * allows setValue; each pair below works the same way.
     */
    public final MutableLiveData<EventValue<Unit>> unlockStateView = unlockState;
    public final MutableLiveData<EventValue<Unit>> purchaseState = new MutableLiveData<>();
    public final MutableLiveData<EventValue<Unit>> purchaseStateView = purchaseState;
    public final MutableLiveData<EventValue<Unit>> restoreState = new MutableLiveData<>();
    public final MutableLiveData<EventValue<Unit>> restoreStateView = restoreState;
    public final MutableLiveData<EventValue<Unit>> shareState = new MutableLiveData<>();
    public final MutableLiveData<EventValue<Unit>> shareStateView = shareState;
    public final MutableLiveData<EventValue<Unit>> loadState = new MutableLiveData<>();
    public final MutableLiveData<EventValue<Unit>> loadStateView = loadState;
    public final MutableLiveData<EventValue<Unit>> errorState = new MutableLiveData<>();
    public final MutableLiveData<EventValue<Unit>> errorStateView = errorState;
    public final ExceptionHandler exceptionHandler;

    public ChargeDetailViewModel2(Application application) {
        super(application);
        exceptionHandler = new ExceptionHandler();
        Application app = getApplication();
        isMember = com.facebook.appevents.l_2.e(app);
        // LiveData.setValue must run on the main thread, so this model has to be created there for
        // the load event to post.
        loadStateView.setValue(new EventValue<>(Unit.INSTANCE));

    }

    public final void markUnlocked() {
        // The flag is set before posting because setValue delivers synchronously to active
        // observers, and they may read unlocked.
        unlocked = true;
        unlockState.setValue(new EventValue<>(Unit.INSTANCE));
    }

    // Posts an error event when a coroutine of this model fails
    public final class ExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {
        public ExceptionHandler() {
            // Registering under CoroutineExceptionHandler.Key lets a coroutine context that holds
            // this element send uncaught failures to handleException.
            super(CoroutineExceptionHandler.Key);
        }

        @Override
        public final void handleException(kotlin.coroutines.CoroutineContext context, Throwable exception) {
            // The exception and the context are dropped, so observers learn only that some failure
            // happened.
            errorState.setValue(new EventValue<>(Unit.INSTANCE));
        }
    }
}
