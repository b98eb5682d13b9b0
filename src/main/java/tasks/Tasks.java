package tasks;

import com.kika.modulesystem.workman.WorkMan;

import sticker.StickerManager;

/** Steps of keyboard work chains (WorkMan). */
public final class Tasks {
    /** Reads the recently sent stickers, most recent first. */
    public static final WorkMan.WorkNextCallback LOAD_RECENT_STICKERS =
            arg -> StickerManager.getInstance().getRecentStickers();

    private Tasks() {
    }
}
