/*
 * Shows the tryout chat list, with two row kinds chosen by each item's view type. Ad rows host an
 * attached ad view, and title rows show a formatted time. Both limit their width to 70 percent of
 * the screen. The items list is public and mutable, so callers fill it and then notify the
 * adapter.
 */
package app.tryout

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.theme2.StickerViewHolder
import app.theme2.ThemeViewHolder
import app.ui.binding.TryoutAdItemBinding
import app.ui.binding.TryoutCharTitleItemBinding
import util.DeviceUtil
import com.ikeyboard.theme.blue.paris.butterfly.R
import com.bralerix.data.model.Multiple
import com.bralerix.data.model.keyboard.TryoutKeyboardAd
import com.bralerix.data.model.keyboard.TryoutKeyboardTitle

class TryoutAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    val items = ArrayList<Multiple>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // View type 1 gets the ad layout, and every other type gets the title layout.
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.tryout_char_ad_item, parent, false)
                ThemeViewHolder(TryoutAdItemBinding.bind(view))
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.tryout_char_title_item, parent, false)
                StickerViewHolder(TryoutCharTitleItemBinding.bind(view))
            }
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is StickerViewHolder -> {
                // A safe cast is used here. An item of the wrong type is left unbound instead of
                // crashing.
                val titleData = item as? TryoutKeyboardTitle
                titleData?.let {
                    holder.binding.root.context.apply {
                        val text = getString(R.string.tryout_title_time_format, it.time)
                        holder.binding.tvChatTime.text = text
                        // The width cap is 70 percent of the screen, so a 1080-pixel-wide screen
                        // gives 756 pixels.
                        val maxWidth = (DeviceUtil.getScreenWidth(this) * 0.7f).toInt()
                        holder.binding.tvChatTitle.setMaxWidth(maxWidth)
                    }
                }
            }

            is ThemeViewHolder -> {
                val data = item as? TryoutKeyboardAd
                data?.let {
                    val maxWidth = (DeviceUtil.getScreenWidth(holder.binding.root.context) * 0.7f).toInt()
                    // The params are assigned back after editing so the container lays out again.
                    // The cast requires the container's parent to use FrameLayout params.
                    holder.binding.adContainer.layoutParams = holder.binding.adContainer.layoutParams
                        .apply {
                            this as FrameLayout.LayoutParams
                            width = maxWidth
                            height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                    // With no ad object the container is only sized, and nothing is attached to
                    // it.
                    data.ad?.attachTo(holder.binding.adContainer)
                }
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Each item supplies its own view type, so the holder kind always follows the data at that
        // position.
        return items[position].viewType
    }

}
