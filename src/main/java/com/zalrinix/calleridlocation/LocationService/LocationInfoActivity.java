/*
 * Lets the user enter a phone number and pick a country dial code, then opens DetailsInfoActivity
 * with both, but only after an interstitial ad has been shown or has failed to load. onCreate
 * requests a native ad, wires the views and builds the spinner from spinnerList, and
 * onItemSelected maps a spinner position back to a dial code in selectedCountryCode. A search
 * click shows the loading dialog, and showIntAdd either rejects an empty number or stores a ready
 * intent in a field, because the interstitial callbacks launch it later. The dialog, the native ad
 * and the interstitial are shared across these callbacks and are released in onDestroy.
 */
package com.zalrinix.calleridlocation.LocationService;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.zalrinix.calleridlocation.MainActivity;
import com.zalrinix.calleridlocation.R;
import com.zalrinix.calleridlocation.StartActivity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

public class LocationInfoActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Log tag taken from MainActivity's simple name, so messages from this screen are logged under
     * that name.
     */
    private final String TAG = MainActivity.class.getSimpleName();
    EditText mEnterNumberEdt;
    Button mSearchButton;
    Spinner mCountrySpinner;
    String mNumber;
    /**
     * Built in showIntAdd and read later by the interstitial listener, which starts it once the ad
     * is dismissed or fails; it holds the number and code of the latest search.
     */
    private Intent intent;
    /**
     * Filled once by spinnerData; the spinner adapter wraps this same list, so a spinner position
     * is also an index into it.
     */
    ArrayList<Model> spinnerList;
    /**
     * Assigned only in onItemSelected, so it stays null until the spinner reports a first
     * selection.
     */
    String selectedCountryCode;
    private LinearLayout ad_ll_home;
    private AdView adView;
    private LinearLayout adView2;
    /**
     * Only one interstitial exists at a time: showInterstitial destroys the old one before
     * creating the next, and onDestroy destroys the last.
     */
    private InterstitialAd interstitialAd;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    /**
     * Shown on every search click and dismissed on an empty number, on interstitial dismissal or
     * error, or in onDestroy.
     */
    private ProgressDialog dialog;
    private ActionBar mActionBar;
    private String mDeviceId;
    /**
     * Created first thing in onCreate, so onDestroy can destroy it without a null check.
     */
    private NativeAd nativeAd;

    private LinearLayout nativeAdContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);

        // The native ad request starts first; its listener looks up the container view only when
        // an ad arrives, by which point setContentView has already run.
        loadNativeAd();

        // initComponent has to run before the click listener below, because it is what assigns
        // mSearchButton.
        initComponent();

        // Created before any click can arrive, because showIntAdd and the interstitial callbacks
        // call isShowing and dismiss on it.
        dialog = new ProgressDialog(this);
        dialog.setMessage("Ads Loading Please Wait....");


        mSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog goes up before the input is checked; showIntAdd takes it down again
                // itself when the number is empty.
                dialog.show();
                showIntAdd();


            }
        });
        // Hides the soft keyboard if some view already has focus when the screen opens; with no
        // focused view nothing is done.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onBackPressed() {
        // System back opens StartActivity as a new activity and ends this one, while the on-screen
        // back image only finishes this screen.
        Intent intent = new Intent(LocationInfoActivity.this, StartActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Binds the views, fills spinnerList and attaches the adapter; spinnerData must run before the
     * Adapter is built so the list passed to it is not null.
     */
    public void initComponent() {

        mSearchButton = findViewById(R.id.search_btn);
        mEnterNumberEdt = findViewById(R.id.edt_enter_number);
        mCountrySpinner = findViewById(R.id.simple_spinner);
        ImageView backBtn=findViewById(R.id.img_back);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        spinnerData();
        // This listener keeps selectedCountryCode in step with the spinner; once the starting
        // position 0 is reported, the code becomes "+91".
        mCountrySpinner.setOnItemSelectedListener(this);

        // The adapter receives the row layout, the list and the resources; the order of
        // spinnerList is the order of spinner positions.
        Adapter customAdapter = new Adapter(this, R.layout.custom_spinner_items, spinnerList, getResources());
        mCountrySpinner.setAdapter(customAdapter);

    }

    /**
     * Builds the country list in display order, so India, the first entry, is the spinner's
     * starting selection. Several entries share a code, such as +1 for Canada and USA and +7 for
     * four countries. Only getDialCode() is read back in this class, so the dial code is all that a
     * choice passes on. Some codes carry trailing spaces, and these are passed on unchanged in the
     * intent extra.
     */
    public void spinnerData() {
        spinnerList = new ArrayList<>();

        spinnerList.add(new Model("+91", "India"));
        spinnerList.add(new Model("+93", "Afghanistan"));
        spinnerList.add(new Model("+355", "Albania"));
        spinnerList.add(new Model("+213", "Algeria"));
        spinnerList.add(new Model("+684", "American Samoa"));
        spinnerList.add(new Model("+376", "Andorra"));
        spinnerList.add(new Model("+244", "Angola"));
        spinnerList.add(new Model("+268", "Anguilla"));
        spinnerList.add(new Model("+54", "Argentina"));
        spinnerList.add(new Model("+374 ", "Armenia"));
        spinnerList.add(new Model("+297", "Aruba "));
        spinnerList.add(new Model("+247 ", "Ascension Island "));
        spinnerList.add(new Model("+61", "Australia"));
        spinnerList.add(new Model("+672 ", "Australian External Territories"));
        spinnerList.add(new Model("+43 ", "Austria "));
        spinnerList.add(new Model("+994 ", "Azerbaijan "));
        spinnerList.add(new Model("+242 ", "Bahamas"));
        spinnerList.add(new Model("+246 ", "Barbados"));
        spinnerList.add(new Model("+973 ", "Bahrain"));
        spinnerList.add(new Model("+880", "Bangladesh"));
        spinnerList.add(new Model("+375", "Belarus"));
        spinnerList.add(new Model("+32", "Belgium"));
        spinnerList.add(new Model("+591", "Bolivia"));
        spinnerList.add(new Model("+387", "Bosnia"));
        spinnerList.add(new Model("+55", "Brazil"));
        spinnerList.add(new Model("+359", "Bulgaria"));
        spinnerList.add(new Model("+237", "Cameroon"));
        spinnerList.add(new Model("+1", "Canada"));
        spinnerList.add(new Model("+235", "Chad"));
        spinnerList.add(new Model("+56", "Chile"));
        spinnerList.add(new Model("+86", "China"));
        spinnerList.add(new Model("+57", "Colombia"));
        spinnerList.add(new Model("+242", "Congo "));
        spinnerList.add(new Model("+506", "Costa Rica"));
        spinnerList.add(new Model("+385", "Croatia"));
        spinnerList.add(new Model("+53", "Cuba"));
        spinnerList.add(new Model("+357", "Cyprus"));
        spinnerList.add(new Model("+420", "Czech Republic"));
        spinnerList.add(new Model("+45", "Denmark"));
        spinnerList.add(new Model("+593", "Ecuador"));
        spinnerList.add(new Model("+20", "Egypt"));
        spinnerList.add(new Model("+503", "El Salvador"));
        spinnerList.add(new Model("+251", "Ethiopia"));
        spinnerList.add(new Model("+679", "Fiji"));
        spinnerList.add(new Model("+358", "Finland"));
        spinnerList.add(new Model("+33", "France"));
        spinnerList.add(new Model("+241", "Gabon"));
        spinnerList.add(new Model("+995", "Georgia"));
        spinnerList.add(new Model("+49", "Germany"));
        spinnerList.add(new Model("+233", "Ghana"));
        spinnerList.add(new Model("+350", "Gibraltar"));
        spinnerList.add(new Model("+30", "Greece "));
        spinnerList.add(new Model("+299", "Greenland "));
        spinnerList.add(new Model("+387", "Herzegovina"));
        spinnerList.add(new Model("+852", "Hong Kong"));
        spinnerList.add(new Model("+36", "Hungary"));
        spinnerList.add(new Model("+354", "Iceland "));
        spinnerList.add(new Model("+62", "Indonesia"));
        spinnerList.add(new Model("+98", "Iran"));
        spinnerList.add(new Model("+964", "Iraq"));
        spinnerList.add(new Model("+353", "Ireland"));
        spinnerList.add(new Model("+39", "Italy"));
        spinnerList.add(new Model("+225", "Ivory Coast"));
        spinnerList.add(new Model("+81", "Japan"));
        spinnerList.add(new Model("+962", "Jordan"));
        spinnerList.add(new Model("+7", "Kazakhstan"));
        spinnerList.add(new Model("+254", "Kenya"));
        spinnerList.add(new Model("+82", "Korea"));
        spinnerList.add(new Model("+965", "Kuwait"));
        spinnerList.add(new Model("+856", "Laos "));
        spinnerList.add(new Model("+371", "Latvia"));
        spinnerList.add(new Model("+961", "Lebanon"));
        spinnerList.add(new Model("+231", "Liberia"));
        spinnerList.add(new Model("+218", "Libya"));
        spinnerList.add(new Model("+41", "Liechtenstein"));
        spinnerList.add(new Model("+370", "Lithuania"));
        spinnerList.add(new Model("+352", "Luxembourg"));
        spinnerList.add(new Model("+60", "Malaysia "));
        spinnerList.add(new Model("+960", "Maldives "));
        spinnerList.add(new Model("+223", "Mali "));
        spinnerList.add(new Model("+230", "Mauritius "));
        spinnerList.add(new Model("+356", "Malta "));
        spinnerList.add(new Model("+52", "Mexico "));
        spinnerList.add(new Model("+373", "Moldova "));
        spinnerList.add(new Model("+377", "Monaco "));
        spinnerList.add(new Model("+976", "Mongolia "));
        spinnerList.add(new Model("+212", "Morocco "));
        spinnerList.add(new Model("+258", "Mozambique "));
        spinnerList.add(new Model("+95", "Myanmar "));
        spinnerList.add(new Model("+264", "Namibia "));
        spinnerList.add(new Model("+31", "Netherlands "));
        spinnerList.add(new Model("+687", "New Caledonia"));
        spinnerList.add(new Model("+977", " Nepal"));
        spinnerList.add(new Model("+64", "New Zealand"));
        spinnerList.add(new Model("+234", "Nigeria"));
        spinnerList.add(new Model("+850", "North Korea"));
        spinnerList.add(new Model("+47", "Norway"));
        spinnerList.add(new Model("+968", "Oman"));
        spinnerList.add(new Model("+92", "Pakistan"));
        spinnerList.add(new Model("+507", "Panama"));
        spinnerList.add(new Model("+595", "Paraguay"));
        spinnerList.add(new Model("+51", "Peru "));
        spinnerList.add(new Model("+63", "Philippines"));
        spinnerList.add(new Model("+48", "Poland "));
        spinnerList.add(new Model("+351", "Portugal "));
        spinnerList.add(new Model("+974", "Qatar"));
        spinnerList.add(new Model("+40", "Romania"));
        spinnerList.add(new Model("+7", "Russia"));
        spinnerList.add(new Model("+250", "Rwanda "));
        spinnerList.add(new Model("+966", "Saudi Arabia"));
        spinnerList.add(new Model("+221", "Senegal "));
        spinnerList.add(new Model("+381", "Serbia"));
        spinnerList.add(new Model("+248", "Seychelles"));
        spinnerList.add(new Model("+232", "Sierra Leone "));
        spinnerList.add(new Model("+65", "Singapore"));
        spinnerList.add(new Model("+421", "Slovakia"));
        spinnerList.add(new Model("+252", "Somalia"));
        spinnerList.add(new Model("+27", "South Africa"));
        spinnerList.add(new Model("+34", "Spain"));
        spinnerList.add(new Model("+94", "Sri Lanka"));
        spinnerList.add(new Model("+249", "Sudan"));
        spinnerList.add(new Model("+46", "Sweden "));
        spinnerList.add(new Model("+41", "Switzerland "));
        spinnerList.add(new Model("+963", "Syria"));
        spinnerList.add(new Model("+886", "Taiwan"));
        spinnerList.add(new Model("+255", "Tanzania"));
        spinnerList.add(new Model("+66", "Thailand "));
        spinnerList.add(new Model("+216", "Tunisia "));
        spinnerList.add(new Model("+90", "Turkey "));
        spinnerList.add(new Model("+256", "Uganda"));
        spinnerList.add(new Model("+7", "Ukraine"));
        spinnerList.add(new Model("+971", "United Arab Emirates"));
        spinnerList.add(new Model("+44", "United Kingdom"));
        spinnerList.add(new Model("+598", "Uruguay "));
        spinnerList.add(new Model("+1", "USA"));
        spinnerList.add(new Model("+7", "Uzbekistan "));
        spinnerList.add(new Model("+39", "Vatican City"));
        spinnerList.add(new Model("+58", "Venezuela "));
        spinnerList.add(new Model("+84", "Vietnam "));
        spinnerList.add(new Model("+967", "Yemen "));
        spinnerList.add(new Model("+38", "Yugoslavia"));
        spinnerList.add(new Model("+243", "Zaire"));
        spinnerList.add(new Model("+260", "Zambia "));
        spinnerList.add(new Model("+263", "Zimbabwe"));
    }

    /**
     * Checks the entered number and, if there is one, prepares the DetailsInfoActivity intent and
     * starts the interstitial flow that later opens it.
     */
    private void showIntAdd() {

        // Only an exactly empty string is rejected; input made of spaces passes and is sent as
        // typed.
        if (mEnterNumberEdt.getText().toString().equals("")) {
            // Nothing to search, so no ad will close the loading dialog
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            mEnterNumberEdt.setError("Enter a number");
        } else {

            // The number is passed as raw text with no dial code prepended; the code travels as
            // its own extra.
            mNumber = mEnterNumberEdt.getText().toString();
            // String.valueOf turns a null selectedCountryCode into the text "null"; after choosing
            // Armenia the extra would be "+374 ", trailing space included.
            String countryCode = String.valueOf(selectedCountryCode);
            intent = new Intent(LocationInfoActivity.this, DetailsInfoActivity.class);
            intent.putExtra("number_passed", mNumber);
            intent.putExtra("selected-country", countryCode);
            Log.e("selected country", countryCode);

            // The intent is only stored here; DetailsInfoActivity is started from the interstitial
            // listener, not from this method.
            showInterstitial();

        }

    }

    /**
     * Returns the MD5 digest of s as lowercase hex, 32 characters for its 16 bytes, encoding s
     * with the platform default charset; if MD5 is unavailable it prints the trace and returns an
     * empty string.
     */
    public String md5(String s) {
        try {
            // Create MD5 Hash
            MessageDigest digest = MessageDigest
                    .getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF turns the signed byte into 0–255, so a byte of -1 becomes "ff"
                // rather than a sign-extended "ffffffff", and %02x pads 10 to "0a".
                String h = String.format("%02x", 0xFF & aMessageDigest);
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position indexes spinnerList directly, which holds because the adapter wraps that same
        // list; choosing USA yields "+1", the same value Canada yields.
        selectedCountryCode = spinnerList.get(position).getDialCode();
    }
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Requests one native ad; load errors are only logged, so the container stays empty and the
     * screen works without it.
     */
    private void loadNativeAd() {

        nativeAd=new NativeAd(this,getString(R.string.native_id));
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                Log.e(TAG, "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // NativeAdView.render builds a 300-height view from the loaded ad, which is
                // appended to the native_ad_container view looked up by id at this moment.
                View adView = NativeAdView.render(LocationInfoActivity.this, nativeAd, NativeAdView.Type.HEIGHT_300);
                LinearLayout nativeAdContainer = findViewById(R.id.native_ad_container);
                nativeAdContainer.addView(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(TAG, "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(TAG, "Native ad impression logged!");
            }
        });


        // Request an ad
        nativeAd.loadAd();

    }

    /**
     * A new interstitial is created on every search and replaces the previous one, which is
     * destroyed.
     */
    private void showInterstitial()
    {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd=new InterstitialAd(this,getString(R.string.interstitial_id4));
        // Both end paths of this listener start the stored intent: after the user closes the ad,
        // or on a load error, where a toast shows the error message first.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                startActivity(intent);
            }

            @Override
            public void onError(Ad ad, AdError adError) {

                Toast.makeText(LocationInfoActivity.this, "Error: " + adError.getErrorMessage(),
                        Toast.LENGTH_LONG).show();
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                startActivity(intent);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The ad is shown as soon as it loads; the loading dialog is not closed here but
                // in onInterstitialDismissed.
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        // load the interstitial ad
        interstitialAd.loadAd();
    }

    @Override
    protected void onDestroy() {
        // The ads and the loading dialog go with the screen, so no ad callback acts on it later.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // interstitialAd is still null if no search ever reached showInterstitial, hence the check
        // there but not here.
        nativeAd.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }



}
