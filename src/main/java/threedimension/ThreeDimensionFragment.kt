package threedimension

import app.themes.viewmodel.PageFragment

/**
 * The 3D sub-tab of the home tab: the themes of the "3d" category.
 */
class ThreeDimensionFragment : PageFragment() {
    override val title: String
        get() = "3d"
}
