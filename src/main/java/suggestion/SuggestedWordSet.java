/*
 * Keeps a sorted, bounded set of suggestion candidates holding at most maxSize entries. The
 * comparator puts higher frequency first, then fewer code points, then word text. A candidate
 * equal to another on all three keys counts as a duplicate and is not added. Once the set is full,
 * add admits a new candidate only by evicting the current worst entry.
 */
package suggestion;

import java.util.Collection;
import java.util.Comparator;
import java.util.TreeSet;

import suggestion.SuggestedWords.SuggestedWord;

public final class SuggestedWordSet extends TreeSet<SuggestedWord> {

    public static final class SuggestedWordComparator implements Comparator {

        /**
         * For example, frequencies 100 and 90 order the first one earlier. At equal frequency,
         * "to" (2 code points) comes before "the" (3).
         */
        public final int compare(final Object o1, final Object o2) {
            final SuggestedWord sw1 = (SuggestedWord)o1;
            final SuggestedWord sw2 = (SuggestedWord)o2;
            if (sw1.frequency > sw2.frequency) {
                return -1;
            }
            if (sw1.frequency < sw2.frequency) {
                return 1;
            }
            if (sw1.codePointCount < sw2.codePointCount) {
                return -1;
            }
            if (sw1.codePointCount > sw2.codePointCount) {
                return 1;
            }
            return sw1.word.compareTo(sw2.word);
        }
    }

    public static final SuggestedWordComparator defaultComparator = new SuggestedWordComparator();
    public boolean isClosed = false;
    /**
     * Fixed at 18 by the constructor.
     */
    public final int maxSize;

    public SuggestedWordSet() {
        super(defaultComparator);
        maxSize = 18;
    }

    @Override
    public final boolean addAll(final Collection<? extends SuggestedWord> c) {
        // A null collection returns false instead of throwing.
        if (c == null) {
            return false;
        }
        return super.addAll(c);
    }

    public final boolean add(final SuggestedWord word) {
        if (size() < maxSize) {
            return super.add(word);
        }
        // When the set is full, a candidate ranked after the current last entry is rejected. For
        // example, with the worst entry at frequency 10, a frequency-5 word is refused.
        if (defaultComparator.compare(word, last()) > 0) {
            return false;
        }
        if (!super.add(word)) {
            return false;
        }
        // After a successful insert the set holds maxSize + 1 entries, so the worst one is
        // dropped. A frequency-20 word therefore replaces the frequency-10 entry.
        pollLast();
        return true;
    }
}
