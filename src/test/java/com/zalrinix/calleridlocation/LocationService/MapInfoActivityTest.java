/*
 * Opens MapInfoActivity with number, location and country extras and checks the one marker its map
 * gets. The platform Geocoder is replaced by PlaceGeocoder, which knows only "Delhi" and "India",
 * so each test picks a location string to steer the screen down one path. markerFor waits for the
 * map through getMapAsync, idles the main looper and expects exactly one marker at zoom 8 before
 * returning it.
 */
package com.zalrinix.calleridlocation.LocationService;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;
import com.zalrinix.calleridlocation.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The map puts the number where the geocoder places its location, or else its country. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MapInfoActivityTest.PlaceGeocoder.class)
public class MapInfoActivityTest {

    /** Plays the platform geocoder: it knows two places by name and no other. */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults) {
            List<Address> found = new ArrayList<>();
            double[][] places = {{28.6139, 77.2090}, {20.5937, 78.9629}};
            // Gives the index into places: 0 for "Delhi", 1 for "India" and -1 for anything else,
            // which leaves the list empty. For example, "Atlantis" gives -1 and so an empty list.
            int i = name.equals("Delhi") ? 0 : name.equals("India") ? 1 : -1;
            if (i >= 0) {
                Address address = new Address(Locale.ENGLISH);
                address.setLatitude(places[i][0]);
                address.setLongitude(places[i][1]);
                found.add(address);
            }
            return found;
        }
    }

    @Before
    public void deviceId() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "5f2a9c01d3e4b6a7");
    }

    private static Marker markerFor(String location) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapInfoActivity.class)
                .putExtra("number", "9810012345").putExtra("location", location).putExtra("country", "India");
        MapInfoActivity activity = Robolectric.buildActivity(MapInfoActivity.class, intent).setup().get();
        // A one-element array lets the lambda store the map, since a local captured by a lambda
        // must be effectively final.
        final GoogleMap[] map = new GoogleMap[1];
        ((MapView) activity.findViewById(R.id.map)).getMapAsync(googleMap -> map[0] = googleMap);
        // Idling runs the map callback and the marker placement before the map is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, map[0].getMarkers().size());
        assertEquals(8f, map[0].getCameraPosition().zoom, 0f);
        return map[0].getMarkers().get(0);
    }

    @Test
    public void markerSitsAtTheGeocodedLocation() {
        Marker marker = markerFor("Delhi");
        assertEquals("9810012345", marker.getTitle());
        assertEquals(28.6139, marker.getPosition().latitude, 1e-6);
        assertEquals(77.2090, marker.getPosition().longitude, 1e-6);
    }

    @Test
    public void placeTheGeocoderCannotFindIsToldAndLeavesTheMarkerAtZero() {
        Marker marker = markerFor("Atlantis");
        // When the geocoder finds nothing, the screen toasts and the marker stays at 0,0.
        assertEquals("Location not found", ShadowToast.getTextOfLatestToast());
        assertEquals(0, marker.getPosition().latitude, 0);
        assertEquals(0, marker.getPosition().longitude, 0);
    }

    @Test
    public void nullLocationFallsBackToTheCountry() {
        // The literal text "null" as the location is expected to make the screen place the country
        // instead, so the marker ends at India's coordinates.
        Marker marker = markerFor("null");
        assertEquals(20.5937, marker.getPosition().latitude, 1e-6);
        assertEquals(78.9629, marker.getPosition().longitude, 1e-6);
    }
}
