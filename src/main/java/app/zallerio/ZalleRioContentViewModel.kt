/*
 * Holds a font detail screen's state as LiveData for the activity to observe. The resource is read
 * once from the intent extra. downloadState takes one of the three state constants, and
 * updateState copies it into the downloading and applied flags.
 */
package app.zallerio

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralerix.zallerio.ZalleRioContentActivity
import com.bralerix.zallerio.model.ZalleRioResouce
import kotlinx.coroutines.launch
import zallerio.ZalleRioState

/**
 * One cool font's detail, from the launching intent: its name and preview; download writes it as
 * the keyboard's style (ZalleRioDownloadCoroutine), after which applied turns true.
 */
class ZalleRioContentViewModel(intent: Intent) : ViewModel() {
    val resource: ZalleRioResouce? = intent.getSerializableExtra(ZalleRioContentActivity.EXTRA_RESOURCE) as? ZalleRioResouce
    /**
     * If the intent has no resource, the state is EMPTY and the title and preview are empty.
     */
    val state = MutableLiveData(if (resource == null) ZalleRioState.EMPTY else ZalleRioState.CONTENT)
    val title = MutableLiveData(resource?.name ?: "")
    val content = MutableLiveData(resource?.preview ?: "")
    val progress = MutableLiveData(0)
    val downloading = MutableLiveData(false)
    val applied = MutableLiveData(false)
    val idleState = 0
    val downloadingState = 1
    val completedState = 2
    var downloadState = idleState

    fun updateState() {
        // This must be called after downloadState changes, because the LiveData do not follow that
        // field by themselves. Setting value directly requires the main thread.
        downloading.value = downloadState == downloadingState
        applied.value = downloadState == completedState
    }

    fun download() {
        // A tap is ignored when there is nothing to download or downloadState is not idle, for
        // example when it is 1 or 2.
        if (resource == null || downloadState != idleState) return
        viewModelScope.launch { ZalleRioDownloadCoroutine(this@ZalleRioContentViewModel)() }
    }
}
