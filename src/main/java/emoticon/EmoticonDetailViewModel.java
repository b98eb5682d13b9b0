/*
 * Supplies the emoticon detail page with observable data taken from the launching intent. The
 * constructor reads one serialized emoticon; if it is absent it only raises finishData, otherwise
 * it publishes the title, a resource id or image URL, the optional array and an initial button
 * state. updateState maps the integer status, plus the emoticon's type, to a ButtonState. Several
 * public fields are second names for the same LiveData object, so observing either name sees the
 * same updates.
 */
package emoticon;

import android.content.Intent;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bralerix.inputmethod.keyboard.ui.model.EmoticonEntity;

/** 表情详情页viewModel */
public final class EmoticonDetailViewModel extends ViewModel {
    /**
     * Field initializers run before this body even though they are declared below, so every
     * LiveData already exists here. MutableLiveData.setValue must be called on the main thread, so
     * the view model has to be built there.
     */
    public EmoticonDetailViewModel(Intent intent) {
        emoticon = (EmoticonEntity) intent.getSerializableExtra("key_emoticon");
        if (emoticon == null) {
            finishData.setValue(Boolean.valueOf(true));
        } else {
            titleData.setValue(emoticon.title);
            if (emoticon.isResData)
                resIdData.setValue(emoticon.resId);
            else
                urlData.setValue(emoticon.imgUrl);
            // A null or empty array leaves arrayData unset rather than publishing an empty list.
            if (!(emoticon.arr == null || emoticon.arr.isEmpty()))
                arrayData.setValue(emoticon.arr);
            updateState();
        }
    }

    public EmoticonEntity emoticon;
    public final MutableLiveData arrayData = new MutableLiveData();
    public final MutableLiveData urlData = new MutableLiveData();
    public final MutableLiveData resIdData = new MutableLiveData();
    public final MutableLiveData titleData = new MutableLiveData();
    public final MutableLiveData finishData = new MutableLiveData(Boolean.valueOf(false));
    public final MutableLiveData<ButtonState> buttonState = new MutableLiveData();
    /**
     * Same object as buttonState, not a copy; the same holds for progressData and checkedState.
     */
    public final MutableLiveData buttonStateData = buttonState;
    public final MutableLiveData<Integer> progress = new MutableLiveData(Integer.valueOf(0));
    public final MutableLiveData progressData = progress;
    public final MutableLiveData<Boolean> checkedData = new MutableLiveData(Boolean.valueOf(false));
    public final MutableLiveData checkedState = checkedData;
    public final int downloadingCode = 1;
    public final int addingCode = 2;
    /**
     * 0 is the idle value; 1 and 2 match downloadingCode and addingCode in updateState.
     */
    public int status = 0;

    /**
     * Example: status 0 with emoticon.type 1 gives ADDED, type 0 gives DOWNLOAD, and status 1
     * gives DOWNLOADING whatever the type.
     */
    public final void updateState() {
        if (this.emoticon == null) {
            return;
        } else {
            if (this.status == this.downloadingCode) {
                this.buttonState.setValue(ButtonState.DOWNLOADING);
            } else if (this.status == this.addingCode) {
                this.buttonState.setValue(ButtonState.ADD);
            } else {
                boolean isEnable = this.emoticon != null && this.emoticon.type == 1;
                if (isEnable)
                    this.buttonState.setValue(ButtonState.ADDED);
                else
                    this.buttonState.setValue(ButtonState.DOWNLOAD);
            }
        }
    }
}
