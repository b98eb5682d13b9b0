package hot

import android.os.Bundle
import app.themes.viewmodel.PageFragment

/**
 * The Hot and Daily sub-tabs of the home tab: a theme page of the category its title names.
 */
class HotFragment : PageFragment() {
    companion object {
        fun create(title: String): HotFragment = HotFragment().apply {
            arguments = Bundle().apply { putString(KEY_TITLE, title) }
        }

        fun newInstance(title: String): HotFragment = create(title)
    }
}
