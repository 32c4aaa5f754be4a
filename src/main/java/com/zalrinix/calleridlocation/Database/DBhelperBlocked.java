/*
 * Stores blocked contacts as name and phone rows in a local SQLite table. It can insert a contact,
 * list them all, delete by phone number, and check whether a number is already present. The
 * constructor calls getWritableDatabase, so onCreate creates the table the first time the helper
 * is built, not at the first query. The schema version is 2, but onUpgrade is empty, so an
 * existing table is kept as it is.
 */
package com.zalrinix.calleridlocation.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zalrinix.calleridlocation.Models.BlockedDetails;

import java.util.ArrayList;

/**
 * The column order in blockTable (id, name, phonenumber) is the order fetchBlockedList relies on
 * when it reads columns 0, 1 and 2 by position.
 */
public class DBhelperBlocked extends SQLiteOpenHelper {

    public static String databaseName = "BlockedDetails";
    public static String tblBlock = "tblBlock";
    public static String id= "id";
    public static String name = "name";
    public static String phonenumber = "phonenumber";
    /**
     * insertBlock never sets id, so the rows it writes have a null id.
     */
    String blockTable = " CREATE TABLE " + tblBlock + " ( " + id + " INTEGER , '"
            + name + "' VARCHAR, '"
            + phonenumber + "' VARCHAR)";

    public DBhelperBlocked(Context context) {
        // The null factory gives the default cursors, and 2 is the schema version compared with
        // the one stored on the device.
        super(context, databaseName, null, 2);
        getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(blockTable);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }


    //block
    public boolean insertBlock(String blockname, String phone) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(name, blockname);
        contentValues.put(phonenumber, phone);
        // The row id returned by insert is ignored, so this method returns true in every case.
        db.insert(tblBlock, null, contentValues);
        return true;
    }


    public ArrayList<BlockedDetails> fetchBlockedList() {
        ArrayList<BlockedDetails> arrayList = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor res = db.rawQuery("SELECT * FROM " + tblBlock, null);
        if (res.moveToFirst()) {
            do {
                BlockedDetails obj = new BlockedDetails();
                // For rows written by insertBlock the id column is null, so getString gives null
                // here.
                obj.setId(res.getString(0));
                obj.setName(res.getString(1));
                obj.setPhonenumber(res.getString(2));
                arrayList.add(obj);
            } while (res.moveToNext());
        }
        res.close();
        db.close();
        return arrayList;
    }


    /**
     * Deletes every row whose phonenumber equals phone.
     */
    public boolean deleteBlockContact(String phone) {
        SQLiteDatabase db = getReadableDatabase();
        // The phone is bound as a parameter, so it is compared as an exact string.
        db.delete(tblBlock, phonenumber + "=?", new String[]{phone});

        return true;
    }


    //methods for duplicate phone numbers
    public boolean checkMobileNumber(String checkNoEntered) {

        SQLiteDatabase db = this.getReadableDatabase();
        // The match is on the exact stored text, so "+15550100" and "15550100" count as different
        // numbers.
        Cursor c = db.rawQuery("SELECT * FROM " + tblBlock + " WHERE "
                + phonenumber + " = ?", new String[]{checkNoEntered});
        int count = c.getCount();
        c.close();
        if (count > 0) return true;
        else {
            return false;
        }

    }
}
