/* Stand-in for the Facebook Audience Network SDK, which is not here: no ad network is reached, every load fails. */
package com.facebook.ads;

import android.content.Context;

public class NativeAd extends StandInAd<NativeAdListener> {
    public NativeAd(Context context, String placementId) {
    }
}
