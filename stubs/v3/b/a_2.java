// Stand-in for Google datatransport's SynchronizationGuard.CriticalSection under its R8 name
// (datatransport is not served here): work run under the store's lock.
package v3.b;

public interface a_2 {
    Object execute();
}
