package result;

/**
 * The outcome of a piece of work: a Success with its value or a Failure with its error.
 */
public abstract class Outcome<T> {

    public static final class Success<T> extends Outcome<T> {
        public final T value;

        public Success(T value) {
            this.value = value;
        }
    }

    public static final class Failure<T> extends Outcome<T> {
        public final Throwable error;

        public Failure(Throwable error) {
            this.error = error;
        }
    }
}
