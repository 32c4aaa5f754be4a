/*
 * Drives LocationInfoActivity and SearchInfoActivity through one shared script, since both are
 * expected to use the same view ids: a spinner of Model rows, a number field, a search button and
 * a back arrow. search types a number, clicks and drains the main looper, so work posted by the
 * click has run before the assertions. Each test then reads the next started intent and the latest
 * dialog from Robolectric shadows.
 */
package com.zalrinix.calleridlocation.LocationService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalrinix.calleridlocation.R;
import com.zalrinix.calleridlocation.SearchUserService.SearchInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Location info and Search info pass the number and the picked dial code on. */
@RunWith(RobolectricTestRunner.class)
public class CountrySearchScreensTest {
    /**
     * Every test loops over both screens, so a change to one screen's ids or extras fails the
     * whole test.
     */
    private static final Class<?>[] SCREENS = {LocationInfoActivity.class, SearchInfoActivity.class};

    private static Activity open(Class<?> screen) {
        // asSubclass lets the Class<?> entries reach buildActivity, and setup takes the screen
        // through create, start and resume.
        return Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
    }

    private static void search(Activity activity, String number) {
        ((EditText) activity.findViewById(R.id.edt_enter_number)).setText(number);
        activity.findViewById(R.id.search_btn).performClick();
        // Without idling, results the click posted to the main looper would not have run yet.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void searchOpensDetailsWithNumberAndDialCodeOnceTheAdFails() {
        for (Class<?> screen : SCREENS) {
            Activity activity = open(screen);
            Spinner spinner = activity.findViewById(R.id.simple_spinner);
            // Renders row 0 with no recycled view, expecting the adapter's first entry to be India
            // with +91.
            View row = spinner.getAdapter().getView(0, null, spinner);
            assertEquals("India", ((TextView) row.findViewById(R.id.tv_country_name_spinner)).getText().toString());
            assertEquals("+91", ((TextView) row.findViewById(R.id.tv_country_code_spinner)).getText().toString());
            // A linear scan for United Kingdom with no upper bound, so the list must contain that
            // country.
            int uk = 0;
            while (!"United Kingdom".equals(((Model) spinner.getAdapter().getItem(uk)).getCountryName())) {
                uk++;
            }
            spinner.setSelection(uk);
            // Idling lets the selection take effect before the search, so the details intent
            // carries +44 rather than +91.
            shadowOf(Looper.getMainLooper()).idle();

            search(activity, "2079460000");

            Intent details = shadowOf(activity).getNextStartedActivity();
            assertEquals(DetailsInfoActivity.class.getName(), details.getComponent().getClassName());
            assertEquals("2079460000", details.getStringExtra("number_passed"));
            assertEquals("+44", details.getStringExtra("selected-country"));
            // getLatestDialog must return a dialog, so one was created during the search, and it
            // is expected to be closed again.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void emptyNumberIsRefusedWithoutLeavingTheLoadingDialogUp() {
        for (Class<?> screen : SCREENS) {
            Activity activity = open(screen);
            search(activity, "");

            // An empty number sets the field's error text, the dialog is expected closed, and no
            // screen is started.
            assertEquals("Enter a number", ((EditText) activity.findViewById(R.id.edt_enter_number)).getError());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void backArrowFinishesTheScreen() {
        for (Class<?> screen : SCREENS) {
            Activity activity = open(screen);
            activity.findViewById(R.id.img_back).performClick();
            // isFinishing being true shows that the arrow finishes the screen.
            assertTrue(activity.isFinishing());
        }
    }
}
