/* Stand-in for Google Play services' GoogleApiClient, which is not here: the app only declares a field of this type. */
package com.google.android.gms.common.api;

public abstract class GoogleApiClient {
}
