/* Stand-in for the Facebook Audience Network SDK, which is not here: no ad network is reached, every load fails. */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends StandInAd<InterstitialAdListener> {
    public InterstitialAd(Context context, String placementId) {
    }

    public boolean show() {
        return false;
    }
}
