/*
 * Runs the two database helpers against Robolectric's application: the blocked-contacts helper is
 * filled, queried and pruned by phone number, and the asset database helper is asked for operator
 * and state details by number prefix. All checks go through the returned objects' getters.
 */
package com.zalrinix.calleridlocation.Database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import com.zalrinix.calleridlocation.Models.MobileNumberFinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The blocked-contacts store and the prefix lookup in the bundled database. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void blockedStoreChecksAndDeletesByNumber() {
        DBhelperBlocked blocked = new DBhelperBlocked(context);
        // An empty name is accepted, and this row is still there after the other one is deleted.
        blocked.insertBlock("Ravi", "9810012345");
        blocked.insertBlock("", "9447012345");

        assertTrue(blocked.checkMobileNumber("9810012345"));
        // The check matches the stored string exactly, so the same number with a "+91 " prefix is
        // not found.
        assertFalse(blocked.checkMobileNumber("+91 9810012345"));
        assertEquals("Ravi", blocked.fetchBlockedList().get(0).getName());

        // Deletion is by phone number, not by id.
        blocked.deleteBlockContact("9810012345");
        assertFalse(blocked.checkMobileNumber("9810012345"));
        assertEquals(1, blocked.fetchBlockedList().size());
        assertEquals("9447012345", blocked.fetchBlockedList().get(0).getPhonenumber());
    }

    @Test
    public void numberDetailsFollowThreeAndFourDigitPrefixes() {
        AssetDatabaseOpenHelper helper = new AssetDatabaseOpenHelper(context);
        // The one open database handle is passed into every lookup below.
        SQLiteDatabase db = helper.openDatabase();

        // A four-digit prefix gives the operator, the state and the coordinates, and the doubles
        // are compared within 1e-6.
        MobileNumberFinder four = helper.getNumberDetails(db, "9845");
        assertEquals("AirtelIndia", four.getOperatorname());
        assertEquals("Karnataka", four.getStatename());
        assertEquals(12.9716, four.getLat(), 1e-6);
        assertEquals(77.5946, four.getLang(), 1e-6);

        // A three-digit prefix resolves on its own as well.
        assertEquals("Madhya Pradesh", helper.getNumberDetails(db, "700").getStatename());
        // a longer prefix that only its first three digits match
        assertEquals("Bihar", helper.getNumberDetails(db, "6205").getStatename());
        // An unknown prefix gives null rather than an empty object, whether it is four or three
        // digits long.
        assertNull(helper.getNumberDetails(db, "5551"));
        assertNull(helper.getNumberDetails(db, "555"));
    }
}
