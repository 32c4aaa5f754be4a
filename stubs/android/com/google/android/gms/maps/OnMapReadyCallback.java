/* Stand-in for Google Play services maps, whose renderer is not here: the map draws nothing and keeps the markers and camera it is given. */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
