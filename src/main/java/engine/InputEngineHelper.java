package engine;

/** The keyboard's search engine: the query URL a search keyword is appended to. */
public final class InputEngineHelper {
    public static final String DEFAULT_ENGINE = "https://www.google.com/search?q=";

    private InputEngineHelper() {
    }

    public static String getSearchEngine() {
        return DEFAULT_ENGINE;
    }
}
