// Stand-in for Crashlytics' blocking event logger under its R8 name (Firebase is not served here):
// passes each event to the logger it wraps.
package j7;

import android.os.Bundle;

public class c_2 implements a_2 {
    public final e logger;

    public c_2(e logger) {
        this.logger = logger;
    }

    @Override
    public void c(Bundle params) {
        logger.c(params);
    }
}
