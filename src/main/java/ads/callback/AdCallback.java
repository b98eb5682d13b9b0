/*
 * Receives one ad's display lifecycle, including show failures and earned rewards.
 */
package ads.callback;

public interface AdCallback {
    void onAdClosed();

    void onAdShowed();

    void onAdFailedToShow(String errorMsg);

    void onRewardEarned();
}
