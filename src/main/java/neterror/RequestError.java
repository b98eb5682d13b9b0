package neterror;

/**
 * Why a request failed, as handed to BaseObserver.onError.
 */
public class RequestError extends Exception {
    public RequestError(Throwable cause) {
        super(cause);
    }
}
