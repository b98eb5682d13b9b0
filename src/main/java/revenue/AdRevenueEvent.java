package revenue;

import org.json.JSONException;
import org.json.JSONObject;

/** One ad revenue event: the network, currency and value, plus the fields put on it. */
public final class AdRevenueEvent extends JSONObject {
    public AdRevenueEvent(String network, String currency, double value) {
        try {
            put("ad_network", network);
            put("currency", currency);
            put("value", value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
