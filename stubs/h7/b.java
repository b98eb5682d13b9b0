// Stand-in for Crashlytics' analytics listener under its R8 name (Firebase is not served here): the
// logger (a) and breadcrumb receiver (b) that analytics events go to.
package h7;

import j7.c_2;
import j7.d_2;

public class b {
    public c_2 a;
    public d_2 b;
}
