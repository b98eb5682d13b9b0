/*
 * Holds the theme detail screen's state as LiveData that the activity observes. load fetches the
 * theme on the IO dispatcher, then, back on the main thread, clears the loading flag, stores the
 * theme, publishes its preview and icon and calls refresh. refresh derives the download state from
 * the shared settings and the download service; the activity also calls it on resume.
 */
package com.bralerix.ui.theme.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.remote.ThemeRemoteService
import app.data.remote.fetchTheme
import app.themedetail.ThemeDownloadState
import com.bralerix.service.PackThemeDownloadService
import com.kika.kikaguide.moduleBussiness.theme.model.Theme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import theme.AppSettingsHolder

/**
 * State of the theme content page: the theme fetched by key, its pictures, and where its download
 * stands.
 */
class ThemeContentViewModel : ViewModel() {
    val previewUrl = MutableLiveData<String>()
    val avatarUrl = MutableLiveData<String>()
    val designer = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()
    val size = MutableLiveData<Long>()
    val downloadState = MutableLiveData<ThemeDownloadState>()
    val appliedName = MutableLiveData<String>()
    /**
     * Null before load finishes or when the fetch returned nothing; refresh does nothing while it
     * is null.
     */
    var theme: Theme? = null

    fun load(key: String) {
        loading.value = true
        viewModelScope.launch {
            // Only the fetch runs off the main thread; the value writes after it need the main
            // thread, which viewModelScope resumes on.
            val fetched = withContext(Dispatchers.IO) { fetchTheme(ThemeRemoteService(), key) }
            loading.value = false
            theme = fetched
            if (fetched != null) {
                previewUrl.value = fetched.preview
                avatarUrl.value = fetched.icon
                refresh()
            }
        }
    }

    fun refresh() {
        val packageName = theme?.pkg_name ?: return
        val settings = AppSettingsHolder.SettingsHolder.INSTANCE
        // Checks run in priority order, so an applied theme reports APPLIED even if it is also
        // downloaded; a null download url skips the status check and falls to NOT_DOWNLOADED.
        downloadState.value = when {
            settings.isAppliedTheme(packageName) -> ThemeDownloadState.APPLIED
            settings.findTheme(packageName) != null || settings.findDownloadedTheme(packageName) != null -> ThemeDownloadState.DOWNLOADED
            theme?.download_url?.let { PackThemeDownloadService.getStatus(it) } == PackThemeDownloadService.STATUS_DOWNLOADING -> ThemeDownloadState.DOWNLOADING
            else -> ThemeDownloadState.NOT_DOWNLOADED
        }
    }
}
