/* Stand-in for the Facebook Audience Network SDK, which is not here: no ad network is reached, every load fails. */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A banner that never fills: it stays an empty view.
 */
public class AdView extends FrameLayout implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}
