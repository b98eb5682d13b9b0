// Stand-in for an R8-named ExoPlayer analytics listener (its names are not the served 2.19.1's):
// the no-argument callbacks the app's merged lambdas (AdEventForwarder, ServiceCompleter, TaskResolver, WorkResolver) call.
package z3;

public interface y_2 {
    void c0();

    void e0();

    void f();

    void h();

    void k();

    void onDrmKeysLoaded();
}
