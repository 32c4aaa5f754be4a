/* Stand-in for Google Mobile Ads, which is not here: no ad network is reached, every load fails. */
package com.google.android.gms.ads;

/**
 * Only a field type in the app.
 */
public final class InterstitialAd {
}
