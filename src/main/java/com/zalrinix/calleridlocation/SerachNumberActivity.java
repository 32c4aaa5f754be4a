/*
 * Looks up a phone number by its first three or four characters in a bundled SQLite database and
 * shows the matching state, operator name, operator logo and a map marker at the record's
 * coordinates. onCreate binds the views, opens the database, starts the asynchronous map load and
 * the banner ad, and installs the click handlers. onMapReady stores the map, places a start marker
 * at the device's last known position, and runs the same lookup for a number passed in the
 * "phone_no" intent extra. The popup buttons dial, text, block or add as a contact the text
 * currently in et_phone. Location listeners registered while finding the position are kept in a
 * list and released in onDestroy.
 */
package com.zalrinix.calleridlocation;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;

import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.hbb20.CountryCodePicker;
import com.zalrinix.calleridlocation.Database.AssetDatabaseOpenHelper;
import com.zalrinix.calleridlocation.Database.DBhelperBlocked;
import com.zalrinix.calleridlocation.Models.MobileNumberFinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnMapReadyCallback so that getMapAsync in onCreate hands the map to onMapReady. Every
 * lookup goes through AssetDatabaseOpenHelper.getNumberDetails, keyed by the whole input when it
 * has three characters and by its first four characters when it is longer.
 */
public class SerachNumberActivity extends AppCompatActivity implements OnMapReadyCallback {
    TextView Stateid, Callernumber, Networkid;
    AppCompatImageView search;
    EditText et_phone;
    ImageView imgLogo;
    SupportMapFragment mapFragment;
    private GoogleMap mMap;
    GoogleApiClient mGoogleApiClient;
    Location location;
    Marker mCurrLocationMarker;
    LocationRequest mLocationRequest;
    CountryCodePicker ccp;
    RelativeLayout popupid;
    ImageView pop_call, pop_sms, pop_block, pop_add;
    /**
     * Kept as a field because inside the anonymous click listeners `this` is the listener, not the
     * activity; the block dialog builder needs an activity context.
     */
    final Context context = this;
    Intent intent;
    double lat, lng;
    private ProgressBar progress_Bar2;
    private TextView ads_text2;
    private NativeBannerAd nativeBannerAd, mNativeBannerAd;
    private LinearLayout nativeBannerAdContainer;

    /**
     * 1000 * 10 * 1 = 10,000 milliseconds, ten seconds.
     */
    private static final long MIN_TIME_BW_UPDATES = 1000 * 10 * 1;
    private static final float MIN_DISTANCE_CHANGE_FOR_UPDATES = 500; // 500 meter
    /**
     * Start at 0.0 and are overwritten by find_Location with a last known fix. If permission is
     * missing, no enabled provider has a fix, or the API level is below 23, the start marker in
     * onMapReady is placed at 0,0.
     */
    double latitude = 0.00;
    double longitude = 0.00;
    DBhelperBlocked dBhelperBlocked;
    /**
     * Every listener find_Location registers is added here, one per enabled provider per call, so
     * onDestroy can remove each registration.
     */
    final List<LocationListener> locationListeners = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serach_number);
        ccp = findViewById(R.id.ccp);
        search = findViewById(R.id.search);
        et_phone = findViewById(R.id.et_phone);
        Stateid = findViewById(R.id.Stateid);
        Callernumber = findViewById(R.id.Callernumber);
        Networkid = findViewById(R.id.Networkid);
        popupid = findViewById(R.id.popupid);
        pop_call = findViewById(R.id.pop_call);
        pop_sms = findViewById(R.id.pop_sms);
        pop_block = findViewById(R.id.pop_block);
        pop_add = findViewById(R.id.pop_add);
        imgLogo = findViewById(R.id.imgLogo);
        // Used only by the block dialog to store blocked numbers.
        dBhelperBlocked = new DBhelperBlocked(this);

        // Declared final so the anonymous search listener can capture the helper and its open
        // database, and reuse them for every search without reopening.
        final AssetDatabaseOpenHelper adb = new AssetDatabaseOpenHelper(SerachNumberActivity.this);
        final SQLiteDatabase db = adb.openDatabase();

        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // mMap is set only when onMapReady runs, so the search handler below draws its marker only
        // once the map is ready; a search made before then shows the rest of its result.
        mapFragment.getMapAsync(this);

        Ad_Banner_Two();

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(SerachNumberActivity.this);
                String s = et_phone.getText().toString();
                MobileNumberFinder MNF = null;
                // Prefix rule: "987" looks up "987", "9876543210" looks up "9876". Input of zero
                // to two characters runs no lookup, so MNF stays null and the "Number Not Found"
                // toast shows.
                if (s.length() == 3) {
                    MNF = adb.getNumberDetails(db, s.substring(0, 3));
                } else if (s.length() > 3) {
                    MNF = adb.getNumberDetails(db, s.substring(0, 4));
                }

                if (MNF != null) {
                    popupid.setVisibility(View.VISIBLE);

                    // Either branch sets the state text from State(s), which repeats the same
                    // prefix lookup and returns the record's state name.
                    if (ccp.getDefaultCountryNameCode().equals("91")) {
                        Stateid.setText(State(s));
                    } else {
                        Stateid.setText(State(s));
                    }

                    // The typed text is shown as entered, after the selected country code: code 91
                    // and "9876543210" give "+91 9876543210".
                    Callernumber.setText("+" + ccp.getSelectedCountryCode() + " " + s);

                    Networkid.setText(MNF.getOperatorname());

                    // Images gives the lowercase operator name, or "invalid" when nothing matches,
                    // and that string is used as a drawable resource name.
                    String op = Images(s);

                    // getIdentifier resolves a drawable by its name at run time and returns 0 when
                    // no drawable has that name. In that case the logo is made INVISIBLE, so it
                    // keeps its space in the layout rather than collapsing.
                    int id = getResources().getIdentifier("com.zalrinix.calleridlocation:drawable/" + op,
                            null, null);
                    Log.e("id", "" + id);
                    if (id == 0) {
                        imgLogo.setVisibility(View.INVISIBLE);
                    } else {
                        imgLogo.setVisibility(View.VISIBLE);
                        imgLogo.setImageResource(id);
                    }

                    // Clearing first removes the start marker and any earlier result, so only the
                    // current number's marker is left.
                    if (mMap != null) {
                        mMap.clear();
                        LatLng numberLatLng = new LatLng(MNF.getLat(), MNF.getLang());
                        mMap.addMarker(new MarkerOptions().position(numberLatLng).title(MNF.getStatename()));
                        mMap.moveCamera(CameraUpdateFactory.newLatLng(numberLatLng));
                        // The camera is first moved without animation to centre on the record,
                        // then animated to zoom level 5.
                        CameraUpdate update = CameraUpdateFactory.zoomTo(5.0f);
                        mMap.animateCamera(update);
                    }

                } else {
                    Toast.makeText(getApplicationContext(), "Number Not Found", Toast.LENGTH_LONG).show();
                }
            }
        });

        pop_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only opens the dialer with the number filled in and places no call.
                // Uri.encode escapes characters outside its unreserved set, such as '+' or '#', so
                // they survive inside the tel: URI.
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:" + Uri.encode(et_phone.getText().toString().trim())));
                callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(callIntent);
            }
        });

        pop_sms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sms: URI takes the trimmed text without encoding, and the empty sms_body
                // extra opens the message editor with no text.
                Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + et_phone.getText().toString().trim()));
                sendIntent.putExtra("sms_body", "");
                startActivity(sendIntent);
            }
        });

        pop_block.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("Are you sure want to block the contact?");
                builder.setCancelable(true);

                builder.setPositiveButton(
                        "Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Stores the trimmed number exactly as typed, without the country
                                // code, with an empty string as the first argument.
                                dBhelperBlocked.insertBlock("", et_phone.getText().toString().trim());
                                Toast.makeText(getApplicationContext(), "Contact has been blocked successfully", Toast.LENGTH_LONG).show();
                                dialog.cancel();
                            }
                        });

                builder.setNegativeButton(
                        "No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                AlertDialog alert = builder.create();
                alert.show();
            }
        });

        pop_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // ACTION_INSERT with the RawContacts content type opens the contacts editor for a
                // new contact. The "name" and "phone" extras are the keys
                // ContactsContract.Intents.Insert uses to pre-fill those fields.
                Intent i = new Intent(Intent.ACTION_INSERT);

                i.setType(ContactsContract.RawContacts.CONTENT_TYPE);
                i
                        .putExtra("name", "")
                        .putExtra("phone", et_phone.getText().toString().trim());


                startActivityForResult(i, 1);
            }
        });

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Assigning mMap here is what lets later searches draw their markers.
        mMap = googleMap;
        // find_Location runs only on API 23 and above. On older versions latitude and longitude
        // keep their current values, which are 0,0 the first time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            find_Location(this);
        }
        // A single start marker at the device position found above, replaced by mMap.clear() once
        // any number is looked up.
        LatLng startLatLng = new LatLng(latitude, longitude);
        mMap.addMarker(new MarkerOptions().position(startLatLng).title("Marker in India"));
        mMap.moveCamera(CameraUpdateFactory.newLatLng(startLatLng));
        CameraUpdate update = CameraUpdateFactory.zoomTo(5.0f);
        mMap.animateCamera(update);
        MobileNumberFinder MNF = null;

        // A separate helper and database are opened here, because the ones opened in onCreate are
        // local to that method.
        final AssetDatabaseOpenHelper adb = new AssetDatabaseOpenHelper(SerachNumberActivity.this);
        final SQLiteDatabase db = adb.openDatabase();
        // A number handed over by another screen in the "phone_no" extra is looked up here rather
        // than in onCreate, so the map is already available when its marker is added.
        intent = getIntent();
        if (intent.getStringExtra("phone_no") != null) {

            // toggleSoftInput flips the keyboard between shown and hidden instead of only showing
            // it.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);

            String phone_no = intent.getStringExtra("phone_no");
            popupid.setVisibility(View.VISIBLE);

            // Same three-or-four-character prefix rule as the search button; a number shorter than
            // three characters leaves MNF null.
            if (phone_no.length() == 3) {
                MNF = adb.getNumberDetails(db, phone_no.substring(0, 3));
            } else if (phone_no.length() > 3) {
                MNF = adb.getNumberDetails(db, phone_no.substring(0, 4));
            }
             // Set before the null check, so the popup shows the passed number even when no record
             // matches; when a record is found, the same text is set again below.
             Callernumber.setText("+" + ccp.getSelectedCountryCode() + " " + phone_no);
            if (MNF != null) {

                if (ccp.getDefaultCountryNameCode().equals("91")) {
                    Stateid.setText(State(phone_no));
                } else {
                    Stateid.setText(State(phone_no));
                }

                Callernumber.setText("+" + ccp.getSelectedCountryCode() + " " + phone_no);

                Networkid.setText(MNF.getOperatorname());

                // op is already lowercase, so each comparison matches one known drawable by its
                // compile-time id. Any other name, including "invalid", gets the invalid drawable,
                // so on this path the logo is never hidden, unlike the search button's
                // getIdentifier path.
                String op = Images(phone_no);

                if (op.toLowerCase().equals("vodafoneindia")) {
                    imgLogo.setImageResource(R.drawable.vodafoneindia);
                } else if (op.toLowerCase().equals("bsnlmobile")) {
                    imgLogo.setImageResource(R.drawable.bsnlmobile);
                } else if (op.toLowerCase().equals("idea")) {
                    imgLogo.setImageResource(R.drawable.idea);
                } else if (op.toLowerCase().equals("tatadocomo")) {
                    imgLogo.setImageResource(R.drawable.tatadocomo);
                } else if (op.toLowerCase().equals("zong")) {
                    imgLogo.setImageResource(R.drawable.zong);
                } else if (op.toLowerCase().equals("uninor")) {
                    imgLogo.setImageResource(R.drawable.uninor);
                } else if (op.toLowerCase().equals("bsnlcdma")) {
                    imgLogo.setImageResource(R.drawable.bsnlcdma);
                } else if (op.toLowerCase().equals("bsnlgsm")) {
                    imgLogo.setImageResource(R.drawable.bsnlgsm);
                } else if (op.toLowerCase().equals("vodafone")) {
                    imgLogo.setImageResource(R.drawable.vodafone);
                } else if (op.toLowerCase().equals("videoconmobile")) {
                    imgLogo.setImageResource(R.drawable.videoconmobile);
                } else if (op.toLowerCase().equals("virginmobilecdma")) {
                    imgLogo.setImageResource(R.drawable.virginmobilecdma);
                } else if (op.toLowerCase().equals("virginmobilegsm")) {
                    imgLogo.setImageResource(R.drawable.virginmobilegsm);
                } else if (op.toLowerCase().equals("ufone")) {
                    imgLogo.setImageResource(R.drawable.ufone);
                } else if (op.toLowerCase().equals("telenor")) {
                    imgLogo.setImageResource(R.drawable.telenor);
                } else if (op.toLowerCase().equals("tataindicom")) {
                    imgLogo.setImageResource(R.drawable.tataindicom);
                } else if (op.toLowerCase().equals("reliancemobilecdma")) {
                    imgLogo.setImageResource(R.drawable.reliancemobilecdma);
                } else if (op.toLowerCase().equals("reliancemobilegsm")) {
                    imgLogo.setImageResource(R.drawable.reliancemobilegsm);
                } else if (op.toLowerCase().equals("reliancejio")) {
                    imgLogo.setImageResource(R.drawable.reliancejio);
                } else if (op.toLowerCase().equals("telenorindia")) {
                    imgLogo.setImageResource(R.drawable.telenorindia);
                } else if (op.toLowerCase().equals("airtelindia")) {
                    imgLogo.setImageResource(R.drawable.airtelindia);
                } else {
                    imgLogo.setImageResource(R.drawable.invalid);
                }

                // Removes the start marker added above before marking the number's location.
                mMap.clear();
                LatLng numberLatLng = new LatLng(MNF.getLat(), MNF.getLang());
                mMap.addMarker(new MarkerOptions().position(numberLatLng).title(MNF.getStatename()));
                mMap.moveCamera(CameraUpdateFactory.newLatLng(numberLatLng));
                // Centres the camera on the record, then animates to zoom level 5, the same final
                // view the search button produces.
                mMap.animateCamera(CameraUpdateFactory.newLatLng(numberLatLng));
                CameraUpdate update1 = CameraUpdateFactory.zoomTo(5.0f);
                mMap.animateCamera(update1);
            }
        }
    }


    /**
     * Opens its own helper and database and uses the same prefix rule. It returns the record's
     * state name, or null for input shorter than three characters or with no match; a TextView
     * given null shows empty text.
     */
    public String State(String mobileNo) {
        MobileNumberFinder mobileNumberFinder = null;
        final AssetDatabaseOpenHelper adb = new AssetDatabaseOpenHelper(SerachNumberActivity.this);
        final SQLiteDatabase db = adb.openDatabase();
        if (mobileNo.length() == 3) {
            mobileNumberFinder = adb.getNumberDetails(db, mobileNo.substring(0, 3));
        } else if (mobileNo.length() > 3) {
            mobileNumberFinder = adb.getNumberDetails(db, mobileNo.substring(0, 4));
        }
        String stateName = null;

        if (mobileNumberFinder != null) {
            stateName = mobileNumberFinder.getStatename();
        }
        return stateName;
    }

    /**
     * Hides the keyboard using the window token of the given view, which must be attached to a
     * window for the token to be useful.
     */
    public static void hideKeyboardFrom(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Returns the operator name in lowercase for use as a drawable name, or "invalid" for short or
     * unmatched input. "invalid" is also the name of the fallback logo drawable used in
     * onMapReady.
     */
    public String Images(String mobileNo) {
        MobileNumberFinder mobileNumberFinder = null;
        final AssetDatabaseOpenHelper adb = new AssetDatabaseOpenHelper(SerachNumberActivity.this);
        final SQLiteDatabase db = adb.openDatabase();
        if (mobileNo.length() == 3) {
            mobileNumberFinder = adb.getNumberDetails(db, mobileNo.substring(0, 3));
        } else if (mobileNo.length() > 3) {
            mobileNumberFinder = adb.getNumberDetails(db, mobileNo.substring(0, 4));
        }
        String operatorName = "invalid";

        if (mobileNumberFinder != null) {
            operatorName = mobileNumberFinder.getOperatorname().toLowerCase();
        }
        return operatorName;
    }

    ///GPS

    public void find_Location(Context context) {
        // Iterates only the providers that are currently enabled. If neither fine nor coarse
        // location permission is granted, it returns before registering anything, and it never
        // asks for permission itself.
        Log.d("Find Location", "in find_location");
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = locationManager.getProviders(true);
        for (String provider : providers) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                return;
            }
            // The listener does nothing with its callbacks. Registering it with a 1000 ms interval
            // and 0 m distance keeps the provider active, and the position is read from
            // getLastKnownLocation instead.
            LocationListener listener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {

                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {

                }

                @Override
                public void onProviderEnabled(String provider) {

                }

                @Override
                public void onProviderDisabled(String provider) {

                }
            };
            // Kept so that onDestroy can stop the updates.
            locationListeners.add(listener);
            // requestLocationUpdates without a Looper argument delivers to the calling thread's
            // Looper; onMapReady calls this on the main thread, which has one.
            locationManager.requestLocationUpdates(provider, 1000, 0, listener);
            Location location = locationManager.getLastKnownLocation(provider);

            // Each provider with a fix overwrites the previous one, so the last provider in the
            // list that has a fix decides the start marker.
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            }
        }
    }


    /**
     * Same lookup as State, but it returns the operator name in its stored case, or null for short
     * or unmatched input.
     */
    public String Operator(String s) {
        MobileNumberFinder mobileNumberFinder = null;
        final AssetDatabaseOpenHelper adb = new AssetDatabaseOpenHelper(SerachNumberActivity.this);
        final SQLiteDatabase db = adb.openDatabase();
        if (s.length() == 3) {
            mobileNumberFinder = adb.getNumberDetails(db, s.substring(0, 3));
        } else if (s.length() >3) {
            mobileNumberFinder = adb.getNumberDetails(db, s.substring(0, 4));
        }
        String operatorName = null;

        if (mobileNumberFinder != null) {
            operatorName = mobileNumberFinder.getOperatorname();
        }
        return operatorName;
    }

    /**
     * Returns the matched record's latitude, or 0.0 for input shorter than three characters or
     * with no match.
     */
    public double latitude(String s) {
        MobileNumberFinder mobileNumberFinder = null;
        AssetDatabaseOpenHelper assetDatabaseOpenHelper = new AssetDatabaseOpenHelper(SerachNumberActivity.this);
        final SQLiteDatabase sqLiteDatabase = assetDatabaseOpenHelper.openDatabase();

        if (s.length() == 3) {
            mobileNumberFinder = assetDatabaseOpenHelper.getNumberDetails(sqLiteDatabase, s.substring(0, 3));
        } else if (s.length() >3) {
            mobileNumberFinder = assetDatabaseOpenHelper.getNumberDetails(sqLiteDatabase, s.substring(0, 4));
        }

        double d = 0.00000;

        if (mobileNumberFinder != null) {
            d = (mobileNumberFinder.getLat());
        }
        return d;
    }

    /**
     * Counterpart of latitude: it returns the record's getLang value, or 0.0 when the input is
     * short or unmatched.
     */
    public double longitude(String s) {

        MobileNumberFinder mobileNumberFinder = null;
        AssetDatabaseOpenHelper assetDatabaseOpenHelper = new AssetDatabaseOpenHelper(SerachNumberActivity.this);
        final SQLiteDatabase sqLiteDatabase = assetDatabaseOpenHelper.openDatabase();

        if (s.length() == 3) {
            mobileNumberFinder = assetDatabaseOpenHelper.getNumberDetails(sqLiteDatabase, s.substring(0, 3));
        } else if (s.length() >3) {
            mobileNumberFinder = assetDatabaseOpenHelper.getNumberDetails(sqLiteDatabase, s.substring(0, 4));
        }

        double d = 0.00000;

        if (mobileNumberFinder != null) {
            d = (mobileNumberFinder.getLang());
        }
        return d;
    }

    @Override
    protected void onDestroy() {
        // Removing every registered listener before super.onDestroy stops the location updates
        // find_Location started. Without this, LocationManager would keep delivering to listeners
        // that hold a reference to this finished activity.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        for (LocationListener listener : locationListeners) {
            locationManager.removeUpdates(listener);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back always opens StartActivity and closes this screen, instead of returning to whatever
        // screen launched it.
        intent = new Intent(getApplicationContext(), StartActivity.class);
        startActivity(intent);
        finish();
        super.onBackPressed();
    }


    /**
     * Builds the banner in code instead of layout XML. It creates an ad-manager view of
     * LARGE_BANNER size with its unit id from a string resource, starts the load, and inserts the
     * view into relative_banner only once an ad arrives.
     */
    private void Ad_Banner_Two() {
        RelativeLayout relative_Banner = findViewById(R.id.relative_banner);

        final PublisherAdView adView = new PublisherAdView(this);
        adView.setAdSizes(AdSize.LARGE_BANNER);
        adView.setAdUnitId(getResources().getString(R.string.ad_banner_id_2));

        PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e("2_Banner_Loaded : ", "Load Successfully...");
                // The view is added to the layout only after a successful load, so a failed load
                // leaves the banner area empty. A refresh loads again into the view already added.
                if (adView.getParent() == null) {
                    relative_Banner.addView(adView);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("2_Banner_Failed : ", "Failed...");
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {

            }
        });
    }

    /**
     * Called by the search button before each lookup; it hides the keyboard using the window token
     * of whichever view has focus.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
