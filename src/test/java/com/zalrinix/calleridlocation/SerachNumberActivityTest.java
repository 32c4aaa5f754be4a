/*
 * Exercises SerachNumberActivity. A number comes either typed in and searched or passed in as the
 * "phone_no" extra, and the result popup shows state, number, operator and logo while the map gets
 * one marker. search builds a new screen, types, clicks and idles. map fetches the GoogleMap from
 * the map fragment, and assertOnlyMarker requires exactly one marker. The tests also cover the
 * call, SMS, add-contact and block actions, a search made before the map is ready, and the start
 * marker, which depends on the location permission.
 */
package com.zalrinix.calleridlocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.zalrinix.calleridlocation.Database.DBhelperBlocked;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The number search screen, from typed or passed-in numbers to its result actions. */
@RunWith(RobolectricTestRunner.class)
public class SerachNumberActivityTest {

    private SerachNumberActivity search(String number) {
        SerachNumberActivity activity = Robolectric.buildActivity(SerachNumberActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_phone)).setText(number);
        activity.findViewById(R.id.search).performClick();
        // Idling runs what the click posted to the main looper, such as the map update.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(SerachNumberActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static GoogleMap map(SerachNumberActivity activity) {
        // map[0] stays null until the getMapAsync callback runs during the idle below.
        final GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map))
                .getMapAsync(googleMap -> map[0] = googleMap);
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    /**
     * Requires exactly one marker, so a start marker left beside a result marker fails the count.
     */
    private static void assertOnlyMarker(GoogleMap map, double lat, double lng, String title) {
        assertEquals(1, map.getMarkers().size());
        Marker marker = map.getMarkers().get(0);
        assertEquals(lat, marker.getPosition().latitude, 1e-6);
        assertEquals(lng, marker.getPosition().longitude, 1e-6);
        assertEquals(title, marker.getTitle());
    }

    @Test
    public void searchShowsStateNumberOperatorLogoAndMarker() {
        SerachNumberActivity activity = search("9810012345");

        assertEquals(View.VISIBLE, activity.findViewById(R.id.popupid).getVisibility());
        assertEquals("Delhi", text(activity, R.id.Stateid));
        // The number typed bare is shown with a "+91 " prefix.
        assertEquals("+91 9810012345", text(activity, R.id.Callernumber));
        assertEquals("AirtelIndia", text(activity, R.id.Networkid));
        ImageView logo = activity.findViewById(R.id.imgLogo);
        // getCreatedFromResId tells which drawable resource the logo was set from.
        assertEquals(R.drawable.airtelindia, shadowOf(logo.getDrawable()).getCreatedFromResId());
        GoogleMap map = map(activity);
        assertOnlyMarker(map, 28.6139, 77.2090, "Delhi");
        // After a search the camera is expected at zoom 5.
        assertEquals(5.0f, map.getCameraPosition().zoom, 0f);
        // no ad network: the banner stays empty
        assertEquals(0, ((android.view.ViewGroup) activity.findViewById(R.id.relative_banner)).getChildCount());
    }

    @Test
    public void searchBeforeTheMapIsReadyShowsTheResultAndTheMapGetsNoMarkerOfIt() {
        // create() alone stops before start and resume, so the map is not ready when search is
        // clicked. The text views still fill, but the map later has only the default "Marker in
        // India" at 0,0.
        SerachNumberActivity activity = Robolectric.buildActivity(SerachNumberActivity.class).create().get();
        ((EditText) activity.findViewById(R.id.et_phone)).setText("9810012345");
        activity.findViewById(R.id.search).performClick();

        assertEquals("Delhi", text(activity, R.id.Stateid));
        assertEquals("AirtelIndia", text(activity, R.id.Networkid));
        assertOnlyMarker(map(activity), 0, 0, "Marker in India");
    }

    @Test
    public void unknownPrefixOrShortInputToastsNotFound() {
        // "5551234567" has an unknown prefix and "98" is shorter than three digits. Both toast
        // "Number Not Found" and leave the popup gone.
        for (String number : new String[]{"5551234567", "98"}) {
            SerachNumberActivity activity = search(number);
            assertEquals("Number Not Found", ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, activity.findViewById(R.id.popupid).getVisibility());
        }
    }

    @Test
    public void passedInNumberIsShownOnceTheMapIsReady() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SerachNumberActivity.class)
                .putExtra("phone_no", "9447012345");
        // After setup the passed-in number has been looked up with no click, giving Kerala,
        // BSNLMobile and a marker at Kerala's coordinates.
        SerachNumberActivity activity = Robolectric.buildActivity(SerachNumberActivity.class, intent).setup().get();

        assertEquals("Kerala", text(activity, R.id.Stateid));
        assertEquals("+91 9447012345", text(activity, R.id.Callernumber));
        assertEquals("BSNLMobile", text(activity, R.id.Networkid));
        ImageView logo = activity.findViewById(R.id.imgLogo);
        assertEquals(R.drawable.bsnlmobile, shadowOf(logo.getDrawable()).getCreatedFromResId());
        assertOnlyMarker(map(activity), 8.5241, 76.9366, "Kerala");
    }

    @Test
    public void callSmsAndAddStartTheirScreensWithTheNumber() {
        SerachNumberActivity activity = search("9810012345");

        // getNextStartedActivity takes each intent in turn, and every action is expected to use
        // the bare number without "+91".
        activity.findViewById(R.id.pop_call).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:9810012345", call.getDataString());

        activity.findViewById(R.id.pop_sms).performClick();
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("sms:9810012345", sms.getDataString());

        activity.findViewById(R.id.pop_add).performClick();
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, add.getAction());
        // Adding a contact is expected to be ACTION_INSERT with the raw-contacts type and the
        // number in the "phone" extra.
        assertEquals(ContactsContract.RawContacts.CONTENT_TYPE, add.getType());
        assertEquals("9810012345", add.getStringExtra("phone"));
    }

    @Test
    public void blockYesStoresTheNumberAndNoDoesNot() {
        SerachNumberActivity activity = search("9810012345");
        // A second helper on the same context reads the table that the screen's block action
        // writes.
        DBhelperBlocked blocked = new DBhelperBlocked(activity);

        activity.findViewById(R.id.pop_block).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure want to block the contact?", shadowOf(dialog).getMessage().toString());
        // No closes the dialog, and the size check after it shows nothing was stored.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(0, blocked.fetchBlockedList().size());

        activity.findViewById(R.id.pop_block).performClick();
        // Yes is expected to store the number and toast success.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Contact has been blocked successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(1, blocked.fetchBlockedList().size());
        assertEquals("9810012345", blocked.fetchBlockedList().get(0).getPhonenumber());
    }

    @Test
    public void startMarkerSitsAtTheLastKnownLocationOnlyWithPermission() {
        Application app = RuntimeEnvironment.getApplication();
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Sets up a GPS fix at 19.0760, 72.8777 as the last known location, with the provider
        // enabled.
        Location last = new Location(LocationManager.GPS_PROVIDER);
        last.setLatitude(19.0760);
        last.setLongitude(72.8777);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, last);

        // Without ACCESS_FINE_LOCATION, the start marker stays at 0,0.
        SerachNumberActivity withoutPermission = Robolectric.buildActivity(SerachNumberActivity.class).setup().get();
        assertOnlyMarker(map(withoutPermission), 0, 0, "Marker in India");

        // Once the permission is granted, a newly built screen places its start marker at the last
        // known fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<SerachNumberActivity> controller = Robolectric.buildActivity(SerachNumberActivity.class).setup();
        assertOnlyMarker(map(controller.get()), 19.0760, 72.8777, "Marker in India");

        // the location updates asked for on the way end with the screen
        assertFalse(shadowOf(locationManager).getLocationUpdateListeners().isEmpty());
        // Destroying the screen is expected to remove every location update listener it
        // registered.
        controller.destroy();
        assertTrue(shadowOf(locationManager).getLocationUpdateListeners().isEmpty());
    }
}
