package emoji;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Draws emoji icons off the main thread: one worker, so the icons of a page load in order. */
public final class EmojiLoader {
    private static final EmojiLoader instance = new EmojiLoader();

    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    private EmojiLoader() {
    }

    public static EmojiLoader getInstance() {
        return instance;
    }
}
