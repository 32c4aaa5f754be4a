/*
 * Clicks each of the four launcher buttons in turn and expects the started intent to name the
 * matching screen. It then builds that screen from the intent, presses back and expects
 * StartActivity to be started again. entries and screens are paired by index, so they must keep
 * the same order and length.
 */
package com.zalrinix.calleridlocation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zalrinix.calleridlocation.LocationService.LocationInfoActivity;
import com.zalrinix.calleridlocation.SearchUserService.SearchInfoActivity;
import com.zalrinix.calleridlocation.SiminfoService.SimInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher opens each feature screen, and the back key there returns home. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void eachEntryOpensItsScreenAndBackReturnsHome() {
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        int[] entries = {R.id.btn_search_number, R.id.btn_location_info, R.id.btn_search_info, R.id.btn_sim_info};
        Class<?>[] screens = {SerachNumberActivity.class, LocationInfoActivity.class, SearchInfoActivity.class,
                SimInfoActivity.class};
        for (int i = 0; i < entries.length; i++) {
            start.findViewById(entries[i]).performClick();
            // getNextStartedActivity takes the intent off the queue, so each pass sees only its
            // own click.
            Intent opened = shadowOf(start).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());

            // The opened intent is passed in, so the screen starts with whatever extras the
            // launcher gave it.
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), opened).setup().get();
            // Back is expected to start StartActivity, which is then read as the screen's next
            // started intent.
            screen.onBackPressed();
            assertEquals(StartActivity.class.getName(),
                    shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
