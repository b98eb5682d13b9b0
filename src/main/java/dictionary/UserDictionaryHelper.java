package dictionary;

/** The personal dictionary row opens the system's user-dictionary settings; mode 0 is that system screen. */
public final class UserDictionaryHelper {
    public static int mode = 0;

    private UserDictionaryHelper() {
    }
}
