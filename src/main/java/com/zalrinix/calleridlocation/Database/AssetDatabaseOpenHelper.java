package com.zalrinix.calleridlocation.Database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalrinix.calleridlocation.Models.MobileNumberFinder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Gives read-only access to the number-prefix table, using a database file that ships in the app's
 * assets.
 */
public class AssetDatabaseOpenHelper
{
  private Context context;
  private static final String DB_NAME = "callerNumberfinderdatabase";
  private static final String table_mobileNumberfinder = "mobileNumberfinder";
  private static final String mobilenumber = "mobilenumber";
  private static final String lang = "lang";
  private static final String lat = "lat";
  private static final String iconval = "iconval";
  private static final String operatorname = "operatorname";
  private static final String statename = "statename";

  public AssetDatabaseOpenHelper(Context context){

    this.context = context;
  }

  // Copies the bundled database out of the assets on first use and opens it read-only
  public SQLiteDatabase openDatabase()
  {
    File databaseFile = this.context.getDatabasePath(DB_NAME);
    // The asset is copied only when no file exists yet. Later calls reuse the copy already in the
    // app's database directory as it is.
    if (!databaseFile.exists())
    {
      try
      {
        copyDatabase(databaseFile);
      }
      catch (IOException e)
      {
        // A failed copy is rethrown unchecked, so the caller gets an exception instead of a null
        // database.
        throw new RuntimeException("Error creating source database", e);
      }
    }
    return SQLiteDatabase.openDatabase(databaseFile.getPath(), null, SQLiteDatabase.OPEN_READONLY);
  }

  private void copyDatabase(File file) throws IOException
  {
    InputStream input = this.context.getAssets().open(DB_NAME);
    OutputStream output = new FileOutputStream(file);
    byte[] buffer = new byte[1024];
    int count;
    try {
      // read returns -1 at end of stream. The loop also stops on 0.
      while ((count = input.read(buffer)) > 0) {
        output.write(buffer, 0, count);
      }
      output.flush();
    } catch (IOException e) {
      // A part copy would later open as a truncated database, so it is removed and the next open
      // copies again.
      file.delete();
      throw e;
    } finally {
      output.close();
      input.close();
    }
  }


  /**
   * Looks up the row whose mobilenumber equals the first three or four characters of mobileNo. It
   * returns null when no row matches. mobileNo must have at least three characters, or substring
   * throws.
   */
  public MobileNumberFinder getNumberDetails(SQLiteDatabase sqLiteDatabase, String mobileNo) {
    MobileNumberFinder mobileNumberFinder = null;
    Cursor cursor = null;

    // Prefixes are bound as parameters and compared as numbers
    if (mobileNo.length() > 3){
      // For example, "98765..." is looked up as both 987 and 9876.
      String code = mobileNo.substring(0, 3);
      String code4 = mobileNo.substring(0, 4);
      cursor = sqLiteDatabase.rawQuery("select * from mobileNumberfinder where mobilenumber=CAST(? AS INTEGER) or mobilenumber" +
              " = CAST(? AS INTEGER)", new String[]{code, code4});

    }else{
      String code = mobileNo.substring(0, 3);
      cursor = sqLiteDatabase.rawQuery("select * from mobileNumberfinder where mobilenumber=" +
              "CAST(? AS INTEGER)", new String[]{code});
    }

    while (cursor.moveToNext()) {
      // When both prefixes match, the row read last wins. Columns are taken by position, so the
      // table's column order must match this constructor call.
      mobileNumberFinder = new MobileNumberFinder(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3),cursor.getDouble(4), cursor.getDouble(5));
    }
    cursor.close();


    return mobileNumberFinder;
  }


}
