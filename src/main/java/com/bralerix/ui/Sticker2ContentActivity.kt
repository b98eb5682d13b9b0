package com.bralerix.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.ads.load.AdConfigRegistry
import app.sticker2.content.DownloadState
import app.sticker2.content.Sticker2DetailViewModel
import app.sticker2.content.Sticker2ViewModelFactory
import app.sticker2.content.saveSticker2
import app.ui.binding.Sticker2ContentBinding
import app.ui.binding.Sticker2ContentBindingImpl
import com.bralerix.inputmethod.keyboard.StickerAdapter
import com.bumptech.glide.Glide
import com.ikeyboard.theme.blue.paris.butterfly.R
import kotlinx.coroutines.launch

/**
 * A sticker group's detail: icon, name and stickers from the launching intent's "group"; the button
 * downloads the group into the local stickers (saveSticker2), then applies it: the try-out keyboard
 * opens, the "apply" ad shows and the screen closes. A saved group goes back to the caller as
 * result RESULT_GROUP_ADDED with the "group" extra.
 */
class Sticker2ContentActivity : BaseActivity() {
    lateinit var binding: Sticker2ContentBinding
    lateinit var viewModel: Sticker2DetailViewModel
    @JvmField
    val stickerAdapter = StickerAdapter(Color.LTGRAY, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = Sticker2ContentBindingImpl(null, layoutInflater.inflate(R.layout.activity_sticker2_content, null))
        setContentView(binding.root)
        viewModel = ViewModelProvider(this, Sticker2ViewModelFactory(intent)).get(Sticker2DetailViewModel::class.java)
        if (viewModel.isGroupMissing.value == true) {
            finish()
            return
        }
        val title = binding.stickerText
        val action = binding.actionView as Button
        binding.stickerList.layoutManager = GridLayoutManager(this, 4)
        binding.stickerList.adapter = stickerAdapter
        Glide.with(this).load(viewModel.icon.value).into(binding.iconView)
        viewModel.title.observe(this) { title.text = it }
        viewModel.gifName.observe(this) { title.text = it }
        viewModel.stickers.observe(this) { stickerAdapter.setItems(it ?: emptyList()) }
        viewModel.progress.observe(this) {
            binding.setProgress(it)
            binding.setText("$it%")
        }
        viewModel.state.observe(this) {
            binding.progressView.visibility = if (it == DownloadState.DOWNLOADING) View.VISIBLE else View.GONE
            action.isEnabled = it != DownloadState.DOWNLOADING
            action.setText(
                when (it) {
                    DownloadState.DOWNLOAD -> R.string.sticker_download
                    DownloadState.DOWNLOADING -> R.string.sticker_downloading
                    else -> R.string.apply
                }
            )
        }
        viewModel.shareIntent.observe(this) { setResult(RESULT_GROUP_ADDED, it) }
        action.setOnClickListener {
            if (viewModel.state.value == DownloadState.DOWNLOAD) {
                lifecycleScope.launch { saveSticker2(this, viewModel) }
            } else {
                apply()
            }
        }
    }

    private fun apply() {
        startActivity(Intent().setClassName(this, "com.bralerix.ui.tryout.TryoutKeyboardActivity"))
        AdConfigRegistry.instance.findConfig("apply")?.show(this)
        finish()
    }

    companion object {
        const val RESULT_GROUP_ADDED = 32768
    }
}
