/*
 * Detail screen for one cool font, driven by a ZalleRioContentViewModel built from the launching
 * intent. The binding's click calls download. The observed state picks which of the content, empty
 * and error layouts is shown, and progress fills the bar and a percent label. When applied becomes
 * true, the screen opens the tryout keyboard, shows the "apply" ad if that config exists, and
 * finishes.
 */
package com.bralerix.zallerio

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ads.load.AdConfigRegistry
import app.ui.binding.ZalleRioDownloadBinding
import app.zallerio.ZalleRioContentViewModel
import com.bralerix.ui.BaseActivity
import com.ikeyboard.theme.blue.paris.butterfly.R
import zallerio.ZalleRioState

/**
 * A cool font's detail: its name and preview; the add button writes it as the keyboard's style
 * (the keyboard is told to refresh), the progress runs, then the try-out keyboard opens with the
 * "apply" ad and the screen closes.
 */
class ZalleRioContentActivity : BaseActivity() {
    lateinit var binding: ZalleRioDownloadBinding
    lateinit var viewModel: ZalleRioContentViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ZalleRioDownloadBinding(null, layoutInflater.inflate(R.layout.activity_cool_font_content, null))
        // Lets data-bound expressions in the layout observe LiveData within this activity's
        // lifecycle.
        binding.lifecycleOwner = this
        setContentView(binding.root)
        // A factory is needed because the view model takes the intent in its constructor; it
        // ignores modelClass and always builds this one type.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ZalleRioContentViewModel(intent) as T
        }).get(ZalleRioContentViewModel::class.java)
        binding.setVisible(true)
        binding.setOnClickListener { viewModel.download() }
        viewModel.state.observe(this) {
            binding.contentLayout.visibility = if (it == ZalleRioState.CONTENT) View.VISIBLE else View.GONE
            binding.emptyLayout.visibility = if (it == ZalleRioState.EMPTY) View.VISIBLE else View.GONE
            binding.errorLayout.visibility = if (it == ZalleRioState.ERROR) View.VISIBLE else View.GONE
        }
        // Blank values are skipped, so the text views keep what they showed before.
        viewModel.title.observe(this) { if (it.isNotBlank()) binding.titleText.text = it }
        viewModel.content.observe(this) { if (it.isNotBlank()) binding.contentText.text = it }
        viewModel.progress.observe(this) {
            binding.setProgress(it)
            binding.setText("$it%")
        }
        viewModel.applied.observe(this) {
            if (it) {
                startActivity(Intent().setClassName(this, "com.bralerix.ui.tryout.TryoutKeyboardActivity"))
                AdConfigRegistry.instance.findConfig("apply")?.show(this)
                finish()
            }
        }
    }

    companion object {
        const val EXTRA_RESOURCE = "resource"
        const val REQUEST_CODE = 4096
    }
}
