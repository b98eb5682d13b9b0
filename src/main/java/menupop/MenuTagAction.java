package menupop;

import android.view.ViewGroup;

/** Tag of a view shown in a menu's pop container: removes that view again. */
public interface MenuTagAction {
    void dismiss(ViewGroup container);
}
