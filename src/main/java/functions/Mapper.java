package functions;

/**
 * Maps one value to another (AppHelper maps a Throwable to its failure result).
 */
public interface Mapper<T, R> {
    R apply(T t);
}
