/*
 * Builds the text-face group screen from a view model made from the launch intent, wiring LiveData
 * observers to the title, picture, face grid and add button. Tapping add records the group's title
 * in the default shared preferences under StickerFragment.KEY_ADDED, marks the group as type 1,
 * and walks the view model's status through downloadingCode and back to 0 so the button state
 * updates.
 */
package com.bralerix.emoticon.ui.activity

import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.EmoticonDetailBinding
import com.bralerix.ui.BaseActivity
import com.bumptech.glide.Glide
import com.ikeyboard.theme.blue.paris.butterfly.R
import emoticon.ButtonState
import emoticon.EmoticonDetailViewModel
import emoticon.EmoticonViewModelFactory
import emotion.StickerFragment
import gallery.GalleryAdapter

/**
 * A text-face group's detail ("key_emoticon"): its picture, title and faces; the add button adds
 * the group to the user's text faces, after which it shows as added.
 */
class EmoticonContentActivity : BaseActivity() {
    lateinit var binding: EmoticonDetailBinding
    lateinit var viewModel: EmoticonDetailViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EmoticonDetailBinding(null, layoutInflater.inflate(R.layout.activity_emoticon_content, null))
        setContentView(binding.root)
        viewModel = ViewModelProvider(this, EmoticonViewModelFactory(intent)).get(EmoticonDetailViewModel::class.java)
        // When the view model already flags finishing, the activity closes before any observer is
        // attached.
        if (viewModel.finishData.value == true) {
            finish()
            return
        }
        binding.setVisible(true)
        binding.detailText.setText(R.string.sticker_add)
        binding.contentList.layoutManager = GridLayoutManager(this, 3)
        binding.setOnClickListener { add() }
        viewModel.titleData.observe(this) {
            binding.namePlaceholder.visibility = View.GONE
            binding.setText(it as String)
        }
        viewModel.resIdData.observe(this) { binding.likeIcon.setImageResource(it as Int) }
        viewModel.urlData.observe(this) { Glide.with(this).load(it as String).into(binding.likeIcon) }
        viewModel.arrayData.observe(this) {
            binding.contentList.adapter = GalleryAdapter(this, it as List<String>)
            binding.setEmpty(false)
        }
        viewModel.buttonState.observe(this) {
            // Only ADDED shows the added label and only DOWNLOAD shows the add text; any other
            // state hides both.
            binding.addedText.visibility = if (it == ButtonState.ADDED) View.VISIBLE else View.GONE
            binding.detailText.visibility = if (it == ButtonState.DOWNLOAD) View.VISIBLE else View.GONE
        }
    }

    /** Adds the group to the user's text faces (kept by title in preferences). */
    private fun add() {
        val emoticon = viewModel.emoticon ?: return
        // Type 1 means the group is already added, so a second tap does nothing.
        if (emoticon.type == 1) return
        viewModel.status = viewModel.downloadingCode
        viewModel.updateState()
        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        // The set returned by getStringSet must not be modified, so it is copied into a new
        // HashSet before the title is added; a title that is already present leaves the set
        // unchanged.
        val added = HashSet(prefs.getStringSet(StickerFragment.KEY_ADDED, emptySet()) ?: emptySet())
        added.add(emoticon.title)
        prefs.edit().putStringSet(StickerFragment.KEY_ADDED, added).apply()
        emoticon.type = 1
        viewModel.progress.value = 100
        viewModel.status = 0
        viewModel.updateState()
    }

    class EmoticonContentCompanion

    companion object {
        @JvmField
        val companion = EmoticonContentCompanion()
    }
}
