// Stand-in for Firebase's ComponentContainer (Firebase is not served here; the code names it
// components.ComponentContainer): what a component factory builds its component from.
package components;

public interface ComponentContainer {
}
