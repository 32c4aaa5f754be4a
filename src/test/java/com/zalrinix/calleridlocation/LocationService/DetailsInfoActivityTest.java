/*
 * Runs DetailsInfoActivity against a local HTTP server from ValidationServer and points the app at
 * it through the "validate_url" entry of the "settings" preferences. details builds the screen
 * from an intent carrying the number and dial code, then polls until the validity field fills in.
 * The tests then read the text views and press the map button, and one test takes the network away
 * to get the refresh toast.
 */
package com.zalrinix.calleridlocation.LocationService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.zalrinix.calleridlocation.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;

import validation.ValidationServer;

/** The details screen shows what the validation service says of the number. */
@RunWith(RobolectricTestRunner.class)
public class DetailsInfoActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;

    @Before
    public void pointTheAppAtTheLocalService() throws Exception {
        // Port 0 lets the system pick any free port, and the real one is read back from
        // getAddress.
        server = ValidationServer.start(0);
        // Built from the loopback host and the port the server got, and it ends at "number=" with
        // no value.
        String address = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":"
                + server.getAddress().getPort() + "/api/validate?access_key=local&number=";
        // commit writes synchronously, unlike apply, so the URL is stored before any screen is
        // built.
        app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putString("validate_url", address).commit();
        // Stores a fixed ANDROID_ID in Settings.Secure, so any read of it during the test returns
        // a known value.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2a9c01d3e4b6a7");
    }

    @After
    public void stopTheService() {
        // stop(0) closes the server at once, and the @Before starts a new one for each test.
        server.stop(0);
    }

    private static DetailsInfoActivity details(String dialCode, String number) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsInfoActivity.class)
                .putExtra("number_passed", number).putExtra("selected-country", dialCode);
        DetailsInfoActivity activity = Robolectric.buildActivity(DetailsInfoActivity.class, intent).setup().get();
        // Polls at most 200 times, 50 ms apart (about 10 seconds), and stops once valid_details_tv
        // has text. Each pass idles the main looper so callbacks posted from other threads can
        // run. If no reply arrives, the loop just ends and the assertions fail on empty text.
        for (int i = 0; i < 200 && text(activity, R.id.valid_details_tv).isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    private static String text(DetailsInfoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void validNumberShowsItsDetailsAndViewMapOpensTheMap() throws Exception {
        DetailsInfoActivity activity = details("+91", "9810012345");

        // The reply's fields are shown as plain strings, including the validity flag as "true".
        assertEquals("true", text(activity, R.id.valid_details_tv));
        assertEquals("9810012345", text(activity, R.id.local_format_details_tv));
        assertEquals("India", text(activity, R.id.country_name_details_tv));
        assertEquals("India", text(activity, R.id.location_details_tv));
        assertEquals("Airtel", text(activity, R.id.carrier_details_tv));
        assertEquals("mobile", text(activity, R.id.line_type_details_tv));

        // The map intent is expected to carry the number and the location and country shown on
        // screen.
        activity.findViewById(R.id.view_map_btn).performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapInfoActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("9810012345", map.getStringExtra("number"));
        assertEquals("India", map.getStringExtra("location"));
        assertEquals("India", map.getStringExtra("country"));
    }

    @Test
    public void invalidNumberShowsNullPlaceholdersAndNoMap() throws Exception {
        DetailsInfoActivity activity = details("+91", "1234");

        // Missing fields show as the literal text "null", and the map button toasts instead of
        // starting a screen.
        assertEquals("false", text(activity, R.id.valid_details_tv));
        assertEquals("null", text(activity, R.id.location_details_tv));
        assertEquals("null", text(activity, R.id.carrier_details_tv));

        activity.findViewById(R.id.view_map_btn).performClick();
        assertEquals("Invalid number data", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withoutNetworkItAsksForARefresh() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network info means no connection, and the screen is expected to toast during
        // setup.
        shadowOf(cm).setActiveNetworkInfo(null);
        Intent intent = new Intent(app, DetailsInfoActivity.class)
                .putExtra("number_passed", "9810012345").putExtra("selected-country", "+91");
        Robolectric.buildActivity(DetailsInfoActivity.class, intent).setup();

        assertEquals("Please Press Refresh", ShadowToast.getTextOfLatestToast());
    }
}
