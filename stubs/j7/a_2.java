// Stand-in for Crashlytics' AnalyticsEventLogger under its R8 name (Firebase is not served here):
// c(params) logs one analytics event.
package j7;

import android.os.Bundle;

public interface a_2 {
    void c(Bundle params);
}
