/*
 * Exercises the charge-pack history kept through WelroLixFiles: adding items, reading them back
 * with getHistory and removing one with deleteItem. Both functions are suspend functions, so each
 * runs through runBlocking with a Java lambda that passes on the continuation.
 */
package app.welrolix.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bralerix.data.model.charge.WallContent;
import com.bralerix.data.model.charge.WelroLixItem;
import com.bralerix.data.model.charge.history.WelroLixHistory;
import com.bralerix.data.model.wallpaper.Author;
import com.bralerix.data.model.wallpaper.Lock;
import com.tallatro.charge.data.model.ChargeAnimContent;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The charge pack history file (charge_packs_history.json). */
@RunWith(RobolectricTestRunner.class)
public class WelroLixLocalDataTest {
    /**
     * Builds a minimal WelroLixItem in which only the key and the lock vary between calls. The key
     * fills the item's first two arguments and the first two of its WallContent; every other field
     * is fixed.
     */
    public static WelroLixItem pack(String key, int lock) {
        return new WelroLixItem(key, key, "t", new ChargeAnimContent(null, "n", "c", null),
                new WallContent(key, key, "i", null, null, null), new Author("a"), new Lock(lock), null);
    }

    /**
     * Flattens a history into its keys in stored order, so the order can be asserted as one list.
     */
    static List<String> keys(WelroLixHistory history) {
        List<String> keys = new ArrayList<>();
        for (WelroLixItem item : history.getItems()) keys.add(item.getKey());
        return keys;
    }

    @Test
    public void historyPutsTheNewestFirstOnceAndDeletesByKey() throws Exception {
        // "a" is added twice. The expected list ["a", "b"] shows that the repeated add puts "a"
        // first without keeping a second entry for it.
        WelroLixFiles.addToHistory(pack("a", 0));
        WelroLixFiles.addToHistory(pack("b", 1));
        WelroLixFiles.addToHistory(pack("a", 0));
        WelroLixHistory history = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> WelroLixLocalDataSourceKt.getHistory(WelroLixFiles.instance, c));
        assertEquals(List.of("a", "b"), keys(history));
        // deleteItem removes the entry by key and returns the remaining history. The history file
        // still exists afterwards, with one entry left.
        WelroLixHistory left = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> WelroLixLocalDataSourceKt.deleteItem(WelroLixFiles.instance, pack("b", 1), c));
        assertEquals(List.of("a"), keys(left));
        assertTrue(WelroLixFiles.historyFile().exists());
    }
}
