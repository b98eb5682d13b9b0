/*
 * Base that holds the callback receiving decoded elements or an error.
 */
package app.elements;

/**
 * 元素入口
 */
public abstract class ElementLoader {

    public ElementsCallback callback;
}
