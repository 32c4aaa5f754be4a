/* Stand-in for Google Play services maps, whose renderer is not here: the map draws nothing and keeps the markers and camera it is given. */
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
