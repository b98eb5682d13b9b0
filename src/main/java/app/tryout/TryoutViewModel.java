package app.tryout;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bralerix.data.model.Multiple;

import java.util.List;

/**
 * State of the tryout screen: the rows of its chat-like list (the time title, an ad) and whether
 * the theme tried was found and applied.
 */
public final class TryoutViewModel extends ViewModel {
    /** The list rows; the screen's adapter shows every new value. */
    public final MutableLiveData<List<Multiple>> titleList = new MutableLiveData<>();
    public final MutableLiveData<List<Multiple>> actionEvent = titleList;
    public final MutableLiveData<List<Multiple>> multiples = titleList;
    /** True once the theme was applied, false when it could not be found. */
    public final MutableLiveData<Boolean> themeApplied = new MutableLiveData<>();
    public final MutableLiveData<Boolean> resultEvent = themeApplied;
    /** Whether this keyboard is enabled, as the screen last saw it. */
    public final MutableLiveData<Boolean> statusEvent = new MutableLiveData<>();
}
