package theme.select;

import com.bralerix.data.model.ThemeItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Click target of a theme in a list: the click hands the theme to the callback. */
public final class ThemeSelectHandler {
    public final Function1<ThemeItem, Unit> callback;

    public ThemeSelectHandler(Function1<ThemeItem, Unit> callback) {
        this.callback = callback;
    }
}
