/*
 * Chains two activity-result launchers. The content picker returns a photo Uri, which is sent to
 * ImageCropActivity. A cropped Uri coming back is shown in the background view and passed, with
 * the stored source, to DiyThemeSaveActivity. A cancelled pick or crop ends the chain with nothing
 * opened.
 */
package com.bralerix.tortaren

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.bralerix.tortaren.crop.ImageCropActivity
import com.bumptech.glide.Glide
import com.ikeyboard.theme.blue.paris.butterfly.R

/**
 * The DIY theme maker: pick a photo, crop it to the keyboard's shape, then style and save the
 * theme in DiyThemeSaveActivity.
 */
class TortaRenActivity : AppCompatActivity() {
    var source: String = ""

    /**
     * The launchers are registered as property initialisers because registration must happen
     * before the activity reaches STARTED.
     */
    private val pickPhoto = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri != null) {
            cropPhoto.launch(Intent(this, ImageCropActivity::class.java).setData(uri))
        }
    }

    private val cropPhoto = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val cropped = result.data?.data
        // Needs both RESULT_OK and a Uri; a back press gives neither.
        if (result.resultCode == Activity.RESULT_OK && cropped != null) {
            findViewById<ImageView>(R.id.diyBackgroundIV)?.let { Glide.with(this).load(cropped).into(it) }
            startActivity(DiyThemeSaveActivity.createIntent(this, cropped, source))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_torta_ren)
        // A missing extra becomes an empty source rather than null.
        source = intent?.getStringExtra(KEY_SOURCE) ?: ""
        findViewById<android.view.View>(R.id.diyPickPhoto)?.setOnClickListener { pickPhoto.launch("image/*") }
    }

    companion object {
        const val KEY_SOURCE = "key_source"

        @JvmStatic
        fun createIntent(context: Context, source: String): Intent =
            Intent(context, TortaRenActivity::class.java).putExtra(KEY_SOURCE, source)
    }
}
