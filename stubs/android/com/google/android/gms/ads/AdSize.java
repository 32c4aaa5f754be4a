/* Stand-in for Google Mobile Ads, which is not here: no ad network is reached, every load fails. */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize LARGE_BANNER = new AdSize();

    private AdSize() {
    }
}
