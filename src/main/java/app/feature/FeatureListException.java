package app.feature;

/** The feature-list server answered with a non-zero errorCode. */
public final class FeatureListException extends Exception {
    public final int errorCode;

    public FeatureListException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
