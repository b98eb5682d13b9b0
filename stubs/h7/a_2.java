// Stand-in for Crashlytics' analytics deferred proxy under its R8 name (Firebase is not served
// here): the event logger (a) and breadcrumb source (b) once analytics is there, and the breadcrumb
// handlers (c) collected before.
package h7;

import java.util.ArrayList;

import j7.d_2;

public class a_2 {
    public j7.a_2 a;
    public d_2 b;
    public final ArrayList<k7.a_2> c = new ArrayList<>();
}
