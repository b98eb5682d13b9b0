package suggestion;

/** The keyboard's suggestion state; active while a word is being composed. */
public final class SuggestionManager {
    private static final SuggestionManager instance = new SuggestionManager();
    public final SuggestionState state = new SuggestionState();

    public static SuggestionManager getInstance() {
        return instance;
    }

    public boolean isActive() {
        return state.composing;
    }
}
