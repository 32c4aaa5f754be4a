/*
 * Lets the user type a number and pick a country dial code, then opens DetailsInfoActivity with
 * both, but only after an interstitial ad has been shown and closed or has failed to load. The
 * search button shows a loading dialog and calls showIntAdd, which checks the input, stores the
 * target Intent in a field and hands off to showInterstitial. That ad's listener later dismisses
 * the dialog and starts the stored Intent. Spinner selection writes selectedCountryCode through
 * onItemSelected, and showIntAdd reads it at search time. A native ad is requested once on
 * creation and added to a container when it loads, and onDestroy releases both ads and the dialog.
 */
package com.zalrinix.calleridlocation.SearchUserService;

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
import com.zalrinix.calleridlocation.LocationService.Adapter;
import com.zalrinix.calleridlocation.LocationService.DetailsInfoActivity;
import com.zalrinix.calleridlocation.LocationService.Model;
import com.zalrinix.calleridlocation.MainActivity;
import com.zalrinix.calleridlocation.R;
import com.zalrinix.calleridlocation.StartActivity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

/**
 * Acts as its own spinner listener, so the position passed to onItemSelected indexes spinnerList
 * directly; that holds only while the adapter is built from this same list in the same order.
 */
public class SearchInfoActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    Button mSearchButton;
    EditText mEnterNumberEdt;
    private ActionBar mActionBar;
    Spinner mCountrySpinner;


    private LinearLayout adView2;
    /**
     * Holds at most one instance: showInterstitial destroys the previous one before creating the
     * next, and onDestroy destroys the last one.
     */
    private InterstitialAd interstitialAd;
    /**
     * Set by showIntAdd before the ad is requested and started later by the ad listener; a newer
     * search overwrites it, so the launch always uses the latest number and code.
     */
    private Intent intent;
    private String mDeviceId;
    private LinearLayout ad_ll_home;
    /**
     * The number field's text as captured at the last non-empty search, with no trimming.
     */
    String mNumber;
    /**
     * Built once by spinnerData from initComponent; its indexes match the spinner's positions.
     */
    ArrayList<Model> spinnerList;
    /**
     * Null until the spinner reports a selection; after that it holds the dial code of the last
     * selected entry exactly as stored, e.g. "+374 " with its trailing space for Armenia.
     */
    String selectedCountryCode;
    /**
     * Created in onCreate and shown on each search tap. It is dismissed by the empty-input branch,
     * by either final interstitial callback, or in onDestroy.
     */
    private ProgressDialog dialog;

    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    private NativeAd nativeAd;
    private LinearLayout nativeAdContainer;
    private AdView adView;


    /**
     * Takes MainActivity's simple name, so log lines from this screen appear under that tag rather
     * than this class's name.
     */
    private final String TAG = MainActivity.class.getSimpleName();


    /**
     * initComponent must run before the button listener is attached, because it assigns
     * mSearchButton. The dialog is created before that listener exists, so no tap can reach a null
     * dialog.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Requested before the rest of the screen is set up; its load callback looks up the
        // container itself, so it does not depend on initComponent having run.
        loadNativeAd();

        initComponent();


        dialog = new ProgressDialog(SearchInfoActivity.this);
        dialog.setMessage("Ads Loading Please Wait....");


            // The dialog goes up before the input is checked; from then on it closes either in
            // showIntAdd's empty branch or in an interstitial callback.
            mSearchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.show();
                    showIntAdd();
                }
            });


        // To visible the content by default without opening key-pad
        View view = this.getCurrentFocus();
        // getCurrentFocus returns null when no view holds focus, and then there is no window token
        // to hide the keyboard from.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }

    /**
     * Back explicitly opens StartActivity and then finishes, whereas the close icon in
     * initComponent only finishes and returns to whatever activity is below.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(SearchInfoActivity.this, StartActivity.class);
        startActivity(i);
        finish();
    }

    // This Function is to initialize all the components
    public void initComponent() {
        // Each lookup must match an id in activity_search; a missing id yields null, and the later
        // setOnClickListener or setAdapter call then throws NullPointerException.
        mSearchButton = findViewById(R.id.search_btn);
        mEnterNumberEdt = findViewById(R.id.edt_enter_number);
        mCountrySpinner = findViewById(R.id.simple_spinner);
        ImageView imgClose = findViewById(R.id.img_back);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // To create a spinner
        spinnerData();
        // spinnerData has just filled spinnerList, which the adapter below needs non-null.
        mCountrySpinner.setOnItemSelectedListener(this);


        //Creating the adapter instance having the country list
        Adapter customAdapter = new Adapter(this, R.layout.custom_spinner_items, spinnerList, getResources());
        //Setting the adapter data on the Spinner
        mCountrySpinner.setAdapter(customAdapter);

    }


    /////////////////////////////////Spinner data here/////////////////////////////


    public void spinnerData() {
        // The order here is the display order and the position used by onItemSelected. Dial codes
        // repeat across entries, such as +1 twice and +7 four times, so an entry is not unique by
        // its code. Strings are used exactly as written, stray spaces included.
        spinnerList = new ArrayList<>();
        // Position 0 is India, so "+91" is the first code the spinner offers.
        spinnerList.add(new Model("+91", "India"));
        spinnerList.add(new Model("+93", "Afghanistan"));
        spinnerList.add(new Model("+355", "Albania"));
        spinnerList.add(new Model("+213", "Algeria"));
        spinnerList.add(new Model("+684", "American Samoa"));
        spinnerList.add(new Model("+376", "Andorra"));
        spinnerList.add(new Model("+244", "Angola"));
        spinnerList.add(new Model("+268", "Anguilla"));
        spinnerList.add(new Model("+54", "Argentina"));
        // Codes with trailing spaces, like this one, go unchanged into the "selected-country"
        // extra, e.g. "+374 " rather than "+374".
        spinnerList.add(new Model("+374 ", "Armenia"));
        spinnerList.add(new Model("+297", "Aruba "));
        spinnerList.add(new Model("+247 ", "Ascension Island "));
        spinnerList.add(new Model("+61", "Australia"));
        spinnerList.add(new Model("+672 ", "Australian External Territories"));
        spinnerList.add(new Model("+43 ", "Austria "));
        spinnerList.add(new Model("+994 ", "Azerbaijan "));
        // "+242 " here and "+242" for Congo differ only by the trailing space, so an exact string
        // comparison tells them apart but a trimmed one would not.
        spinnerList.add(new Model("+242 ", "Bahamas"));
        spinnerList.add(new Model("+246 ", "Barbados"));
        spinnerList.add(new Model("+973 ", "Bahrain"));
        spinnerList.add(new Model("+880", "Bangladesh"));
        spinnerList.add(new Model("+375", "Belarus"));
        spinnerList.add(new Model("+32", "Belgium"));
        spinnerList.add(new Model("+591", "Bolivia"));
        // Bosnia and, further down, Herzegovina are separate entries that share "+387".
        spinnerList.add(new Model("+387", "Bosnia"));
        spinnerList.add(new Model("+55", "Brazil"));
        spinnerList.add(new Model("+359", "Bulgaria"));
        spinnerList.add(new Model("+237", "Cameroon"));
        // Canada here and USA further down both carry "+1". Only the code is put into the Intent,
        // so choosing either entry sends the same value.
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
     * Validation rejects only an exactly empty string; whitespace-only or non-numeric text passes
     * through into mNumber unchanged, with no trimming or formatting.
     */
    private void showIntAdd() {
        if (mEnterNumberEdt.getText().toString().equals("")) {
            // Nothing to search, so no ad will close the loading dialog
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // The field shows this error and the search stops here, with no Intent built and no ad
            // requested.
            mEnterNumberEdt.setError("Enter a number");
        } else {
            mNumber = mEnterNumberEdt.getText().toString();
            // String.valueOf turns a null selectedCountryCode into the text "null", so the extra and
            // the log call never receive a null reference.
            String countryCode = String.valueOf(selectedCountryCode);
            // The Intent is stored in the field rather than started now, because the interstitial
            // listener starts it once the ad finishes or fails.
            intent = new Intent(SearchInfoActivity.this, DetailsInfoActivity.class);

            // Both values travel as strings under the keys "number_passed" and "selected-country";
            // any reader must use these exact keys.
            intent.putExtra("number_passed", mNumber);
            intent.putExtra("selected-country", countryCode);
            Log.e("selected country", countryCode);
            showInterstitial();

        }

    }


    /**
     * Hashes the bytes of s in the platform default charset and returns the 16-byte digest as 32
     * lowercase hex digits. A null s throws NullPointerException from getBytes. If MD5 is
     * unavailable, the stack trace is printed and the empty string is returned.
     */
    public String md5(String s) {
        try {
            // Create MD5 Hash
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            // Masking with 0xFF turns each signed byte into 0..255 before formatting, e.g. byte -1
            // becomes 255 and prints "ff". %02x pads small values, so 10 prints "0a" and every
            // byte takes exactly two characters.
            for (byte aMessageDigest : messageDigest)
                hexString.append(String.format("%02x", 0xFF & aMessageDigest));
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }


    ////// spinner changer function//////////////
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

        // i is the adapter position, and because the adapter wraps spinnerList, the same index
        // reads the entry shown. Only the dial code is kept, so entries that share a code leave
        // the same value here.
        selectedCountryCode = spinnerList.get(i).getDialCode();

    }

    /**
     * selectedCountryCode keeps its previous value when the selection is cleared.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }


    /**
     * Called once from onCreate. The NativeAd is kept in a field so the listener can render it and
     * onDestroy can destroy it.
     */
    private void loadNativeAd() {
        // Instantiate a NativeAd object.
        nativeAd = new NativeAd(this, getString(R.string.native_id));

        NativeAdListener nativeAdListener = new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e(TAG, "Native ad finished downloading all assets.");
            }

            // A failed load is only logged; the container stays as laid out and the screen works
            // without the ad.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());
            }


            @Override
            public void onAdLoaded(Ad ad) {
                // Inflate Native Ad into Container
                View adView = NativeAdView.render(SearchInfoActivity.this, nativeAd, NativeAdView.Type.HEIGHT_300);
                // Each successful load appends one rendered view of the 300 height type to
                // native_ad_container.
                LinearLayout nativeAdContainer = findViewById(R.id.native_ad_container);
                nativeAdContainer.addView(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d(TAG, "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d(TAG, "Native ad impression logged!");
            }
        };

        // Request an ad
        nativeAd.setAdListener(nativeAdListener);
        nativeAd.loadAd();
    }



    /**
     * Each search creates a fresh interstitial. The user reaches DetailsInfoActivity only through
     * onInterstitialDismissed or onError, so if neither fires, the dialog stays up and nothing
     * opens.
     */
    private void showInterstitial() {
        // Instantiate an InterstitialAd object, in place of the previous search's one.
        if (interstitialAd != null) {
            // Replaces any ad left over from an earlier search, so only one instance is held.
            interstitialAd.destroy();
        }
        interstitialAd = new InterstitialAd(SearchInfoActivity.this, getString(R.string.interstitial_id4));

        // Set listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            // Dismissing the ad is the normal path onward: it closes the loading dialog, then
            // launches the Intent saved by showIntAdd.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                startActivity(intent);

            }

            // A failed ad does not block the search: the error message is toasted and the same
            // launch happens as after a dismissal.
            @Override
            public void onError(Ad ad, AdError adError) {
                Toast.makeText(SearchInfoActivity.this, "Error: " + adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                // Interstitial ad failed to load
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                startActivity(intent);

            }

            // Shown as soon as it loads, while the loading dialog is still up underneath.
            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        interstitialAd.setAdListener(interstitialAdListener);
        // loadAd returns at once; all further progress happens in the listener callbacks above.
        interstitialAd.loadAd();
    }

    /**
     * Relies on onCreate having assigned dialog and nativeAd. interstitialAd is checked for null
     * because it exists only after a non-empty search.
     */
    @Override
    protected void onDestroy() {
        // The ads and the loading dialog go with the screen, so no ad callback acts on it later.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        nativeAd.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }


}
