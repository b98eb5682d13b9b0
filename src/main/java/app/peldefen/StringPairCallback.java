/*
 * Callback that receives a referrer string and a key string together.
 */
package app.peldefen;

public interface StringPairCallback {
    void onResult(String referrer, String key);
}
