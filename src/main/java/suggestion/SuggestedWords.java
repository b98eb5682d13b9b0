/*
 * Bundles one round of suggestion output: an ordered list of SuggestedWord candidates plus flags
 * describing that round, such as whether the typed word is valid, whether auto-correction will
 * apply, and whether the list is punctuation or a prediction. SuggestedWord carries each
 * candidate's text, frequency, flags, source dictionary, start and end indices and score. Its
 * getType optionally masks the flags through SuggestionConfig. Callers read entries by position
 * through size, getWordAt and getSuggestedWord.
 */
package suggestion;

import logging.LogMessage;

import config.SuggestionConfig;

import com.android.inputmethod.core.dictionary.internal.Dictionary;

import java.util.ArrayList;
import java.util.Arrays;

public final class SuggestedWords {
    /**
     * Shared empty result built by the four-argument constructor. It has an empty list, no
     * auto-correct, no prediction and inputStyle -1.
     */
    public static final SuggestedWords EMPTY = new SuggestedWords(new ArrayList<SuggestedWord>(0), false, false, false );

    public final ArrayList<SuggestedWord> words;
    /**
     * Both constructors leave this null.
     */
    public final Boolean correctedTypedWord;

    public final boolean typedWordValid;
    public final boolean willAutoCorrect;
    public final boolean isPunctuationSuggestions;
    public final boolean isPrediction;
    public final boolean isHighConfidence;
    /**
     * Takes the seven-argument constructor's suggestionsCountInStrip value, or -1 from the
     * four-argument constructor.
     */
    public final int inputStyle;

    public static final class SuggestedWord {
        public String word;
        public final int flags;
        /**
         * SuggestedWordSet orders entries by this value and by word, so neither field should
         * change while the word sits in such a set.
         */
        public int frequency;

        /**
         * The scored constructor sets this true and the unscored one sets it false.
         */
        public boolean isFromDictionary = false;
        public final Dictionary dictionary;

        /**
         * Counts Unicode code points rather than chars, so a character made of a surrogate pair
         * counts once. It is computed once at construction, and reassigning word does not update
         * it.
         */
        public final int codePointCount;
        public final int startIndex;
        public final int endIndex;

        public final double score;

        public SuggestedWord(final String word, final String debugInfo, final int frequency, final int flags,
                             final Dictionary dictionary, final int start, final int end) {
            // Delegates with a score of 0.0, then resets isFromDictionary to false because the
            // delegate sets it true.
            this(word, debugInfo, frequency, 0.0, flags, dictionary, start, end);
            this.isFromDictionary = false;
        }

        public SuggestedWord(final String word, final String debugInfo, final int frequency, final double score,
                             final int flags, final Dictionary dictionary, final int start, final int end) {
            this.word = word;
            this.frequency = frequency;
            this.flags = flags;
            this.dictionary = dictionary;
            // Calling codePointCount on the word means a null word throws NullPointerException
            // here.
            this.codePointCount = word.codePointCount(0, word.length());
            this.startIndex = start;
            this.endIndex = end;
            this.isFromDictionary = true;
            this.score = score;
        }

        /**
         * Copies every field. The copy shares the same Dictionary reference and word string.
         */
        public SuggestedWord(final SuggestedWord suggestedWord) {
            this.word = suggestedWord.word;
            this.frequency = suggestedWord.frequency;
            this.flags = suggestedWord.flags;
            this.dictionary = suggestedWord.dictionary;
            this.codePointCount = suggestedWord.codePointCount;
            this.startIndex = suggestedWord.startIndex;
            this.endIndex = suggestedWord.endIndex;
            this.isFromDictionary = suggestedWord.isFromDictionary;
            this.score = suggestedWord.score;
        }

        /**
         * Because of that masking, an expected value above 255 can never match while masking is
         * on.
         */
        public final boolean matchesType(int expected) {
            return getType() == expected;
        }

        /**
         * With masking on, only the low 8 bits count: flags 0x103 gives 0x03. Otherwise the full
         * flags value is returned.
         */
        public final int getType() {
            return SuggestionConfig.isTypeMasked() ? flags & 0xFF : flags;
        }

        @Override
        public final String toString() {
            return word;
        }
    }

    public SuggestedWords(ArrayList<SuggestedWord> words,
                          boolean typedWordValid,
                          boolean willAutoCorrect,
                          boolean isPunctuationSuggestions,
                          boolean isPrediction,
                          boolean isHighConfidence,
                          int suggestionsCountInStrip) {
        this.words = words;
        this.typedWordValid = typedWordValid;
        this.willAutoCorrect = willAutoCorrect;
        this.isPunctuationSuggestions = isPunctuationSuggestions;
        this.isPrediction = isPrediction;
        this.isHighConfidence = isHighConfidence;
        this.inputStyle = suggestionsCountInStrip;
        this.correctedTypedWord = null;
    }

    /**
     * Sets willAutoCorrect and isPrediction to false and inputStyle to -1.
     */
    public SuggestedWords(ArrayList<SuggestedWord> words,
                          boolean typedWordValid,
                          boolean isPunctuationSuggestions,
                          boolean isHighConfidence) {
        this.words = words;
        this.typedWordValid = typedWordValid;
        this.willAutoCorrect = false;
        this.isPunctuationSuggestions = isPunctuationSuggestions;
        this.isPrediction = false;
        this.isHighConfidence = isHighConfidence;
        this.inputStyle = -1;
        this.correctedTypedWord = null;
    }

    public final boolean isEmpty() {
        return words.isEmpty();
    }

    public final int size() {
        return words.size();
    }

    /**
     * A position outside 0..size()-1 throws IndexOutOfBoundsException from the ArrayList.
     */
    public final String getWordAt(int pos) {
        return words.get(pos).word;
    }

    public final SuggestedWord getSuggestedWord(int pos) {
        return words.get(pos);
    }

    @Override
    public final String toString() {
        StringBuilder builder;
        // With a null list, the output leaves out the words section instead of failing.
        if (this.words == null) {
            builder = LogMessage.begin("SuggestedWords: typedWordValid=");
            builder.append(typedWordValid);
            builder.append(" mWillAutoCorrect=");
            builder.append(willAutoCorrect);
            builder.append(" mIsPunctuationSuggestions=");
            builder.append(isPunctuationSuggestions);
        } else {
            builder = LogMessage.begin("SuggestedWords: typedWordValid=");
            builder.append(typedWordValid);
            builder.append(" mWillAutoCorrect=");
            builder.append(willAutoCorrect);
            builder.append(" mIsPunctuationSuggestions=");
            builder.append(isPunctuationSuggestions);
            builder.append(" words=");
            builder.append(Arrays.toString(words.toArray()));
        }
        return builder.toString();
    }
}
