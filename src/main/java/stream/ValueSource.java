package stream;

/**
 * A source holding one value (AppHelper maps a Throwable to one holding its failure).
 */
public final class ValueSource<T> {
    public final T value;

    public ValueSource(T value) {
        this.value = value;
    }
}
