/* Stand-in for the Facebook Audience Network SDK, which is not here: no ad network is reached, every load fails. */
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
