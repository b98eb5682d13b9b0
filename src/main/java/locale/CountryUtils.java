package locale;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

/**
 * The user's country: the SIM's country, else the network's, else the default locale's; null when
 * none is known.
 */
public final class CountryUtils {
    public static String getCountry(Context context) {
        TelephonyManager tm = context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            if (!TextUtils.isEmpty(tm.getSimCountryIso())) {
                return tm.getSimCountryIso();
            }
            if (!TextUtils.isEmpty(tm.getNetworkCountryIso())) {
                return tm.getNetworkCountryIso();
            }
        }
        String country = Locale.getDefault().getCountry();
        return TextUtils.isEmpty(country) ? null : country;
    }
}
