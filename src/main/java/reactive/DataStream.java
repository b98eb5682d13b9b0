package reactive;

/**
 * A stream of one answer that a BaseObserver subscribes to (the return type of the designer
 * ThemeApi calls).
 */
public interface DataStream<T> {
}
