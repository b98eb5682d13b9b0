/*
 * Holds the charge pack list for WelroLixFragment as LiveData of ItemManager wrappers, together
 * with a derived isEmpty flag and the ExceptionHandler passed to coroutines launched in this view
 * model's scope.
 */
package app.charge.manager;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.bralerix.data.model.ItemManager;
import com.bralerix.data.model.charge.WelroLixItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import mapping.IsEmptyMapper;

public final class WelroLixViewModel extends AndroidViewModel {
    public final ExceptionHandler exceptionHandler = new ExceptionHandler();
    public final MutableLiveData<List<ItemManager<WelroLixItem>>> itemsLiveData = new MutableLiveData<>();
    /**
     * The same object as itemsLiveData, so a value set through either name reaches the same
     * observers.
     */
    public final MutableLiveData<List<ItemManager<WelroLixItem>>> items;
    public final LiveData<Boolean> isEmpty;

    public WelroLixViewModel(Application application) {
        super(application);
        MutableLiveData<List<ItemManager<WelroLixItem>>> mutableLiveData = this.itemsLiveData;
        this.items = mutableLiveData;
        // isEmpty is recomputed through IsEmptyMapper each time itemsLiveData receives a value
        // while isEmpty is observed; before the first list arrives it has no value.
        LiveData<Boolean> map = Transformations.map(mutableLiveData, (kotlin.jvm.functions.Function1) IsEmptyMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(map, "map(_items) {\n        it.isEmpty()\n    }");
        this.isEmpty = map;
    }
}
