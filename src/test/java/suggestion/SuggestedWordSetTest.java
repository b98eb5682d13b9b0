/*
 * Fills a SuggestedWordSet with 18 words of frequency 10 to 27. It then shows that a weaker word
 * is refused, that a stronger one is taken in while the size stays 18, and that the set is ordered
 * best first.
 */
package suggestion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

/** The host's suggestion set keeps the best 18 words, best first, and drops worse ones when full. */
public class SuggestedWordSetTest {

    private static SuggestedWords.SuggestedWord word(String text, int frequency) {
        // Every word gets the same type and spans its whole text, so the words differ only in text
        // and frequency.
        return new SuggestedWords.SuggestedWord(text, "", frequency, 0x0105, null, 0, text.length());
    }

    @Test
    public void keepsTheBestWordsWhenFull() {
        SuggestedWordSet set = new SuggestedWordSet();
        for (int i = 0; i < 18; i++) {
            set.add(word("w" + i, 10 + i));
        }
        assertFalse(set.add(word("weak", 1)));
        set.add(word("strong", 100));
        assertEquals(18, set.size());
        assertEquals("strong", set.first().word);
        // Adding strong pushes out w0, whose frequency is 10, so w1 at 11 becomes the worst.
        assertEquals("w1", set.last().word);
        assertEquals(5, set.first().getType());
    }
}
