/*
 * Declares one visibility setter; View subclasses already satisfy its signature.
 */
package functionview;

public interface VisibilityTarget {
    void setVisibility(int visibility);
}
