// Stand-in for Crashlytics' origin event logger under its R8 name (Firebase is not served here):
// logs events through the analytics connector.
package j7;

import android.os.Bundle;

public class e implements a_2 {
    public final e7.a_2 connector;

    public e(e7.a_2 connector) {
        this.connector = connector;
    }

    @Override
    public void c(Bundle params) {
        connector.events.add(params);
    }
}
