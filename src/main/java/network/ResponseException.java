package network;

/**
 * The server's HTTP answer was not a success.
 */
public class ResponseException extends java.io.IOException {
    public final int code;

    public ResponseException(int code, String message) {
        super(message);
        this.code = code;
    }
}
