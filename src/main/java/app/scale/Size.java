/*
 * Mutable integer width and height; both fields can be reassigned after construction.
 */
package app.scale;

public final class Size {
    public int width;
    public int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
