/* Stand-in for the Facebook Audience Network SDK, which is not here: no ad network is reached, every load fails. */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * A load is answered later on the main thread, to the listener set by then, with an error. A
 * destroyed ad answers no one.
 */
abstract class StandInAd<L extends AdListener> implements Ad {
    private L listener;

    public void setAdListener(L listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(StandInAd.this, new AdError("No ad network"));
                }
            }
        });
    }
}
