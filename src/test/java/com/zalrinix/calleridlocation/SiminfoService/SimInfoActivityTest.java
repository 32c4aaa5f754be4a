/*
 * Tests SimInfoActivity: the SIM details shown by its fragment, a promo image that moves on each
 * SimInfoActivity.ADS_TIME milliseconds, the promo tap opening R.string.url in a custom tab, and
 * the back arrow. promo reports which drawable resource the promo view's background came from.
 */
package com.zalrinix.calleridlocation.SiminfoService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;

import com.zalrinix.calleridlocation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The SIM info screen, its rotating promo image and its link. */
@RunWith(RobolectricTestRunner.class)
public class SimInfoActivityTest {

    private static SimInfoActivity open() {
        return Robolectric.buildActivity(SimInfoActivity.class).setup().get();
    }

    private static int promo(SimInfoActivity activity) {
        return shadowOf(activity.findViewById(R.id.img_qbads).getBackground()).getCreatedFromResId();
    }

    @Test
    public void showsTheSimDetailsThePhoneReports() {
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
        // The shadow values are set before the screen opens, because the fragment reads them when
        // its view is created.
        shadowOf(tm).setSimOperatorName("Airtel");
        shadowOf(tm).setSimCountryIso("in");
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(tm).setNetworkOperatorName("Airtel IN");

        // The fragment's text views are found under fragment_container.
        View screen = open().findViewById(R.id.fragment_container);
        assertEquals("Airtel", ((TextView) screen.findViewById(R.id.sim_operator_tv)).getText().toString());
        assertEquals("in", ((TextView) screen.findViewById(R.id.sim_country_tv)).getText().toString());
        assertEquals("Ready", ((TextView) screen.findViewById(R.id.sim_state_tv)).getText().toString());
        assertEquals("Airtel IN", ((TextView) screen.findViewById(R.id.network_operator_tv)).getText().toString());
    }

    @Test
    public void promoImageMovesOnEveryTwoSecondsAndWrapsRoundUntilTheScreenCloses() {
        ActivityController<SimInfoActivity> controller = Robolectric.buildActivity(SimInfoActivity.class).setup();
        SimInfoActivity activity = controller.get();
        // The backgrounds expected after each successive period: five different images, then the
        // first again, which shows the cycle wraps after five.
        int[] order = {R.drawable.adsbanner, R.drawable.small4, R.drawable.small5, R.drawable.banner_two,
                R.drawable.banner_one, R.drawable.adsbanner};
        for (int expected : order) {
            // idleFor moves the looper clock on by one period, which runs the delayed callback due
            // within it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SimInfoActivity.ADS_TIME));
            assertEquals(expected, promo(activity));
        }

        // One more period after destroy leaves the image on adsbanner, so the timer has stopped
        // with the screen.
        controller.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SimInfoActivity.ADS_TIME));
        assertEquals(R.drawable.adsbanner, promo(activity));
    }

    @Test
    public void tappingThePromoOpensTheUrlInACustomTab() {
        SimInfoActivity activity = open();
        activity.findViewById(R.id.img_qbads).performClick();

        Intent tab = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(activity.getString(R.string.url), tab.getDataString());
        // The EXTRA_SESSION extra marks the intent as one built through CustomTabsIntent.
        assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION));
    }

    @Test
    public void backArrowFinishesTheScreen() {
        SimInfoActivity activity = open();
        activity.findViewById(R.id.img_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
