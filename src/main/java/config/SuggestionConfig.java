package config;

/**
 * How the keyboard host hands over suggested words: with typeMasked, a word's flags carry its
 * type in the low 8 bits and further flags above them; otherwise the flags are the type alone.
 */
public final class SuggestionConfig {
    public static volatile boolean typeMasked = true;

    private SuggestionConfig() {
    }

    public static boolean isTypeMasked() {
        return typeMasked;
    }
}
