package animation;

/**
 * A view that shows an animation from data it is given: started when it comes on screen, stopped
 * when it leaves, released when its page is dropped.
 */
public interface AnimatedView<T> {
    void setData(T data);

    void start();

    default void stop() {
    }

    default void release() {
    }
}
