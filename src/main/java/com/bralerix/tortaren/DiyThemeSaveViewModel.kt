package com.bralerix.tortaren

import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import customtheme.CustomTheme
import status.ApplyStatus

/**
 * State of the DIY save screen: the colours and pictures of the preview, the theme once saved,
 * and whether the screen applies it and closes.
 */
class DiyThemeSaveViewModel : ViewModel() {
    val keyColor = MutableLiveData<Int>()
    val functionKeyColor = MutableLiveData<Int>()
    val textColor = MutableLiveData<Int>()
    val labelColor = MutableLiveData<Int>()
    val keyDrawable = MutableLiveData<Drawable>()
    val backgroundDrawable = MutableLiveData<Drawable>()
    val backgroundBitmap = MutableLiveData<Drawable>()
    val applyStatus = MutableLiveData<ApplyStatus>()
    val exit = MutableLiveData<Boolean>()

    @JvmField
    var theme: CustomTheme? = null
}
