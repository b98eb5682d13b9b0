package privacy;

import android.app.Dialog;

/**
 * The privacy dialog on screen (one at a time) and the countries that get the EU form of it.
 */
public final class PrivacyDialogHolder {
    public static Dialog dialog;

    /** The 28 EU member countries (ISO 3166 codes), matched case-insensitively. */
    public static final String[] euCountries = {
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE",
            "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "GB"};
}
