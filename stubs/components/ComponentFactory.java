// Stand-in for Firebase's ComponentFactory (Firebase is not served here; the code names it
// components.ComponentFactory): builds one component from the container.
package components;

public interface ComponentFactory {
    Object create(ComponentContainer container);
}
