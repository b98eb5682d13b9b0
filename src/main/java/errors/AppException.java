package errors;

/**
 * The app's wrapper of a failure, whatever its cause (network, server, interruption, ...).
 */
public class AppException extends Exception {
    public AppException(Throwable cause) {
        super(cause);
    }
}
