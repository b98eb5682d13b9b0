/*
 * Builds the binding by hand, including a panel of sixteen colour frames. In initData it links
 * each DiyThemeSaveViewModel LiveData to an observer object that receives this activity, so
 * changes flow from the view model to the screen. Colour clicks and the decoded background only
 * write LiveData values. save writes the theme to the settings holder and then sets applyStatus,
 * while the apply button sets exit. The photo is decoded on the IO dispatcher inside
 * lifecycleScope, so the work is cancelled if the activity is destroyed.
 */
package com.bralerix.tortaren

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.observers.ChangeObserver
import app.observers2.ActivityActionObserver
import app.observers2.ActivityEventObserver
import app.ui.binding.FloatingDownloadBinding
import app.ui.binding.MultiPanelBinding
import app.ui.observers.ActionObserver
import app.ui.observers.UiRefreshObserver
import app.ui.observers.UiUpdateObserver
import app.ui.observers.ViewStateObserver
import base.BindingActivity
import com.bralerix.widget.RoundFrameLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.ikeyboard.theme.blue.paris.butterfly.R
import customtheme.CustomTheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import preview.PreviewHolder
import status.ApplyStatus
import theme.AppSettingsHolder

/**
 * Styles and saves a DIY theme: the cropped photo (the intent's data) behind a preview keyboard,
 * key and text colours from the colour panel; "save" stores the theme, "apply" applies it and
 * opens it in the tryout.
 */
class DiyThemeSaveActivity : BindingActivity<FloatingDownloadBinding>() {
    /**
     * Assigned in initData; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mPreviewHolder: PreviewHolder
    val viewModel: DiyThemeSaveViewModel by viewModels()

    override fun createBinding(): FloatingDownloadBinding {
        val root = layoutInflater.inflate(R.layout.activity_diy_theme_save, null, false) as ConstraintLayout
        val panels = root.findViewById<LinearLayout>(R.id.diyPanels)!!
        // Frames keep the order of COLOR_FRAME_IDS, so frames[0] is diyColor1 and frames[8] is
        // diyColor9. A missing id throws a NullPointerException from !!.
        val frames = COLOR_FRAME_IDS.map { panels.findViewById<FrameLayout>(it)!! }
        val buttons = MultiPanelBinding(panels, panels.findViewById(R.id.diyPanelHeader)!!, panels.findViewById(R.id.diyPanelTop)!!,
            panels.findViewById(R.id.diyPanelBottom)!!, frames[0], frames[1], frames[2], frames[3], frames[4], frames[5], frames[6],
            frames[7], frames[8], frames[9], frames[10], frames[11], frames[12], frames[13], frames[14], frames[15])
        return FloatingDownloadBinding(root, root.findViewById<FrameLayout>(R.id.diyLoadingContainer)!!, root.findViewById<View>(R.id.diyDivider)!!,
            root.findViewById<FloatingActionButton>(R.id.diyFab)!!, root.findViewById<AppCompatImageView>(R.id.diyCompleteIcon)!!,
            root.findViewById(R.id.loadingIV)!!, buttons, root.findViewById<RoundFrameLayout>(R.id.diyPreviewFrame)!!,
            root.findViewById<AppCompatTextView>(R.id.tvDiyThemeSaveApply)!!, root.findViewById<AppCompatTextView>(R.id.tvAdUnlock)!!,
            root.findViewById<View>(R.id.bgAdView)!!)
    }

    override fun initData() {
        mPreviewHolder = PreviewHolder(findViewById(R.id.diyPreviewContainer))
        viewModel.keyColor.observe(this, ActionObserver(this, 3))
        viewModel.functionKeyColor.observe(this, ActivityEventObserver(this, 1))
        viewModel.textColor.observe(this, UiRefreshObserver(this, 2))
        viewModel.labelColor.observe(this, UiUpdateObserver(this, 2))
        viewModel.keyDrawable.observe(this, ViewStateObserver(this, 2))
        viewModel.backgroundDrawable.observe(this, app.observers2.UiUpdateObserver(this, 1))
        viewModel.backgroundBitmap.observe(this, ChangeObserver(this, 1))
        viewModel.applyStatus.observe(this, ActivityActionObserver(this, 2))
        viewModel.exit.observe(this, app.observers2.ViewStateObserver(this, 1))
        binding.buttons.run {
            listOf(frame1, frame2, frame3, frame4, frame5, frame6, frame7, frame8, frame9, frame10, frame11, frame12, frame13, frame14, frame15, frame16)
        }.forEachIndexed { index, frame ->
            val color = PALETTE[index % PALETTE.size]
            frame.setBackgroundColor(color)
            // The first row colours the keys, the second the letters and labels.
            frame.setOnClickListener {
                // Each click sets two LiveData values, so the normal and function keys, or the
                // text and the labels, always change together.
                if (index < 8) {
                    viewModel.keyColor.value = color
                    viewModel.functionKeyColor.value = color
                } else {
                    viewModel.textColor.value = color
                    viewModel.labelColor.value = color
                }
            }
        }
        // This button calls save, which stores the theme and moves applyStatus to APPLY.
        binding.tvAdUnlock.setOnClickListener { save() }
        // The apply text only sets exit; the exit observer decides what follows.
        binding.tvDiyThemeSaveApply.setOnClickListener { viewModel.exit.value = true }
        // Without a Uri the listeners stay set, but no background is loaded and no fallback colour
        // is posted.
        val background = intent?.data ?: return
        lifecycleScope.launch {
            val bitmap = withContext(Dispatchers.IO) {
                // runCatching turns any exception into null, and decodeStream gives null for data
                // it can't decode, so both cases end in the fallback below.
                runCatching { contentResolver.openInputStream(background)?.use { android.graphics.BitmapFactory.decodeStream(it) } }.getOrNull()
            }
            if (bitmap != null) {
                // The coroutine resumes on the main thread here, so value can be set directly.
                viewModel.backgroundBitmap.value = BitmapDrawable(resources, bitmap)
            } else {
                // An unreadable photo gives a dark grey background through the other LiveData.
                viewModel.backgroundDrawable.value = ColorDrawable(Color.DKGRAY)
            }
        }
    }

    /** Stores the theme under a new id with the time of the save; then it can be applied. */
    fun save() {
        val timeStamp = System.currentTimeMillis()
        // The name is numbered by the themes already saved: with two stored, the new one gets 3.
        val number = AppSettingsHolder.SettingsHolder.INSTANCE.customThemes.size + 1
        // The id and the config share the same timestamp. The config keeps the background Uri as a
        // string, or an empty one when the intent has no data.
        val theme = CustomTheme(getString(R.string.diy_theme_name, number), "diy_$timeStamp",
            CustomTheme.Config(intent?.data?.toString() ?: "", timeStamp))
        AppSettingsHolder.SettingsHolder.INSTANCE.saveCustomTheme(theme)
        // theme is set before applyStatus changes, so the applyStatus observer can read the saved
        // theme.
        viewModel.theme = theme
        viewModel.applyStatus.value = ApplyStatus.APPLY
    }

    companion object {
        const val REQUEST_CODE = 3001

        /**
         * A mutable copy of REQUEST_CODE, visible to Java as a static field.
         */
        @JvmField
        var requestCode = REQUEST_CODE

        /**
         * Sixteen ids, in the order the frames are passed to MultiPanelBinding.
         */
        private val COLOR_FRAME_IDS = listOf(R.id.diyColor1, R.id.diyColor2, R.id.diyColor3, R.id.diyColor4, R.id.diyColor5,
            R.id.diyColor6, R.id.diyColor7, R.id.diyColor8, R.id.diyColor9, R.id.diyColor10, R.id.diyColor11, R.id.diyColor12,
            R.id.diyColor13, R.id.diyColor14, R.id.diyColor15, R.id.diyColor16)

        private val PALETTE = intArrayOf(Color.WHITE, Color.BLACK, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN,
            Color.MAGENTA)

        /**
         * The background goes in as the intent's data, which initData and save read back. source
         * goes under key_source, the same key TortaRenActivity uses.
         */
        @JvmStatic
        fun createIntent(context: Context, background: Uri, source: String): Intent =
            Intent(context, DiyThemeSaveActivity::class.java).setData(background).putExtra("key_source", source)
    }
}
