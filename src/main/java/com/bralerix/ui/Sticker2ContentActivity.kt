package com.bralerix.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.load.AdConfigRegistry
import app.sticker2.content.DownloadState
import app.sticker2.content.Sticker2DetailViewModel
import app.sticker2.content.Sticker2ViewModelFactory
import app.sticker2.content.saveSticker2
import com.bralerix.model.Sticker2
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
    lateinit var viewModel: Sticker2DetailViewModel
    private val stickers = ArrayList<Sticker2>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sticker2_content)
        viewModel = ViewModelProvider(this, Sticker2ViewModelFactory(intent)).get(Sticker2DetailViewModel::class.java)
        if (viewModel.isGroupMissing.value == true) {
            finish()
            return
        }
        val title = findViewById<TextView>(R.id.tv_sticker2_title)
        val progressBar = findViewById<ProgressBar>(R.id.pb_sticker2_progress)
        val action = findViewById<Button>(R.id.btn_sticker2_action)
        val list = findViewById<RecyclerView>(R.id.rv_sticker2_list)
        list.layoutManager = GridLayoutManager(this, 4)
        list.adapter = ImageAdapter(stickers)
        Glide.with(this).load(viewModel.icon.value).into(findViewById<ImageView>(R.id.iv_sticker2_icon))
        viewModel.title.observe(this) { title.text = it }
        viewModel.gifName.observe(this) { title.text = it }
        viewModel.stickers.observe(this) {
            stickers.clear()
            stickers.addAll(it ?: emptyList())
            list.adapter?.notifyDataSetChanged()
        }
        viewModel.progress.observe(this) { progressBar.progress = it }
        viewModel.state.observe(this) {
            progressBar.visibility = if (it == DownloadState.DOWNLOADING) View.VISIBLE else View.GONE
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

    private class ImageAdapter(val items: List<Sticker2>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val size = (parent.resources.displayMetrics.density * 72).toInt()
            val image = ImageView(parent.context)
            image.layoutParams = RecyclerView.LayoutParams(size, size)
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            Glide.with(holder.itemView).load(items[position].image?.url).into(holder.itemView as ImageView)
        }

        override fun getItemCount() = items.size
    }

    companion object {
        const val RESULT_GROUP_ADDED = 32768
    }
}
