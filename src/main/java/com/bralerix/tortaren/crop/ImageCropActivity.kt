/*
 * Runs two jobs on the IO dispatcher inside lifecycleScope. BitmapFromUriJob loads the source
 * photo, and after the crop button is pressed, SaveBitmapJob writes the cropped bitmap. Their
 * results go into the bitmap and uri LiveData of CropViewModel, while saveDone is set whenever a
 * step yields nothing. Each of these LiveData has an observer object that receives this activity.
 */
package com.bralerix.tortaren.crop

import android.graphics.Bitmap
import android.net.Uri
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.lifecycleScope
import app.observers2.ActivityEventObserver
import app.ui.binding.CropBinding
import app.ui.observers.ActionObserver
import app.ui.observers.ViewStateObserver
import base.BindingActivity
import com.ikeyboard.theme.blue.paris.butterfly.R
import com.lyft.android.scissors.CropBorderView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tortaren.BitmapFromUriJob
import tortaren.CropViewModel
import tortaren.SaveBitmapJob

/**
 * Crops the picked photo (the intent's data) to the keyboard's shape and hands back, as the result
 * data, the content Uri of the saved background. A photo that can't be read or saved closes the
 * screen without a result.
 */
class ImageCropActivity : BindingActivity<CropBinding>() {
    val viewModel: CropViewModel by viewModels()

    override fun createBinding(): CropBinding {
        val root = layoutInflater.inflate(R.layout.activity_image_crop, null, false) as FrameLayout
        return CropBinding(root, root.findViewById<AppCompatButton>(R.id.cropButton)!!, root.findViewById<CropBorderView>(R.id.cropBorder)!!)
    }

    override fun initData() {
        viewModel.bitmap.observe(this, ActionObserver(this, 4))
        viewModel.uri.observe(this, ActivityEventObserver(this, 2))
        viewModel.saveDone.observe(this, ViewStateObserver(this, 3))
        val source: Uri? = intent?.data
        // With no photo Uri, saveDone is set at once, the same signal as a failed load, and
        // neither the load job nor the crop button listener is set up.
        if (source == null) {
            viewModel.saveDone.value = Unit
            return
        }
        lifecycleScope.launch {
            @Suppress("UNCHECKED_CAST")
            val bitmap = withContext(Dispatchers.IO, BitmapFromUriJob(viewModel, source, applicationContext, null) as suspend CoroutineScope.() -> Bitmap?)
            if (bitmap == null) viewModel.saveDone.value = Unit else viewModel.bitmap.value = bitmap
        }
        binding.cropButton.setOnClickListener { save() }
    }

    fun save() {
        // If crop() gives null, the screen stays as it is and nothing is saved.
        val cropped = binding.cropBorder.crop() ?: return
        lifecycleScope.launch {
            @Suppress("UNCHECKED_CAST")
            val uri = withContext(Dispatchers.IO, SaveBitmapJob(applicationContext, cropped, null) as suspend CoroutineScope.() -> Uri?)
            if (uri == null) viewModel.saveDone.value = Unit else viewModel.uri.value = uri
        }
    }

    companion object {
        /**
         * The request code, kept as a mutable static field for Java callers.
         */
        @JvmField
        var requestCode = 2001
    }
}
