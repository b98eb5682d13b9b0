package errors;

/**
 * The server answered with an error code instead of data.
 */
public class ServerException extends Exception {
    public final int code;

    public ServerException(int code, String message) {
        super(message);
        this.code = code;
    }
}
