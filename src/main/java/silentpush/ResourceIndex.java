package silentpush;

import util.PrefUtil;

/**
 * Which of the six silent-push texts and icons comes next (0 to 5), stored as "sp_last_res_index"
 * and cached; cachedIndex -1 means not read yet.
 */
public final class ResourceIndex {
    public static int cachedIndex = -1;

    public static int getIndex() {
        if (cachedIndex < 0) {
            refresh();
        }
        return cachedIndex;
    }

    public static void refresh() {
        cachedIndex = PrefUtil.getInt("sp_last_res_index", 0);
    }
}
