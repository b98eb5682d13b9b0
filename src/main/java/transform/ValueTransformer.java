package transform;

/** Turns one value into another. */
public interface ValueTransformer {
    Object apply(Object value);
}
