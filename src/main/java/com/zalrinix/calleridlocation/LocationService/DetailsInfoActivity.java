/*
 * Shows validation details for one phone number passed in through intent extras. It joins the
 * country code and the number, URL-encodes them, and appends them to an endpoint read from
 * preferences. It then fetches the reply on an AsyncTask, parses the JSON into a Pojo and fills
 * the text views on the UI thread. The map button passes the shown values to MapInfoActivity. A
 * banner ad and a native banner ad are loaded when the screen opens.
 */
package com.zalrinix.calleridlocation.LocationService;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.android.gms.ads.InterstitialAd;
import com.zalrinix.calleridlocation.BankingService.BankServiceActivity;
import com.zalrinix.calleridlocation.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailsInfoActivity extends AppCompatActivity {

    private final String TAG = BankServiceActivity.class.getSimpleName();
    TextView validTv, localFormatTv, intFormatTv, carrierTv, lineTypeTv,
            countryNameDetailTv, locationDetailTv;

    ConnectivityManager cm;
    String gotNumber;
    String gotCountryCode;
    Pojo pojo;
    String updateTime;
    boolean mValidBoolean;
    Button mViewMapBtn;

    private String mDeviceId;


    private ProgressBar progress_Bar2;
    private TextView ads_text2;
    private LinearLayout adView2;


    private InterstitialAd mInterstitialAd;
    private AdView adView;

    private NativeBannerAd mNativeBannerAd;
    private NativeBannerAd nativeBannerAd;

    private LinearLayout nativeBannerAdContainer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);

        // These views must be looked up before LoadNativebannerAd runs, because its onAdLoaded
        // callback hides them.
        progress_Bar2 = findViewById(R.id.progreesBar2);
        ads_text2 = findViewById(R.id.text_ads2);

        LoadNativebannerAd();
        showbanner();

        // initComponent sets mViewMapBtn, cm and the intent extras, so it must run before the
        // click listener is set and before networkCall.
        initComponent();

        mViewMapBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               showMap();
            }
        });

        networkCall();

    }

    public void initComponent() {
        cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        validTv = findViewById(R.id.valid_details_tv);
        localFormatTv = findViewById(R.id.local_format_details_tv);
        carrierTv = findViewById(R.id.carrier_details_tv);
        lineTypeTv = findViewById(R.id.line_type_details_tv);
        countryNameDetailTv = findViewById(R.id.country_name_details_tv);
        locationDetailTv = findViewById(R.id.location_details_tv);
        mViewMapBtn = findViewById(R.id.view_map_btn);

        mDeviceId = md5(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));

        Intent i = getIntent();
        gotNumber = i.getStringExtra("number_passed");
        gotCountryCode = i.getStringExtra("selected-country");
    }

    public void networkCall() {
        // getActiveNetworkInfo returns null when there is no network, hence the null check before
        // isConnected.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();
        if (isConnected) {
            Date date = new Date();
            updateTime = date.toString();
            // The validate address is a setting, so a run can point it at another service.
            String apiUrl = getSharedPreferences("settings", MODE_PRIVATE).getString("validate_url", "https://apilayer.net/api/validate?access_key=YOUR_ACCESS_KEY&number=");
            String encodedNumber;
            try {
                // The two extras are joined before encoding, so a code of "+1" and a number of
                // "5550100" become "%2B15550100". A missing extra is joined as the text "null".
                encodedNumber = URLEncoder.encode(gotCountryCode + gotNumber, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // Java guarantees UTF-8 support, so this branch is not expected to run.
                throw new IllegalStateException(e);
            }
            new NumberAsyncTask().execute(apiUrl + encodedNumber);
        } else {
            // When offline no request is made and the fields keep their layout text.
            Toast.makeText(this, "Please Press Refresh", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Runs on the AsyncTask worker thread. The body is joined line by line without line breaks,
     * which is harmless for JSON. A bad URL or an I/O failure, including an error status that
     * makes getInputStream throw, returns null.
     */
    private String httpCalls(String murl) {

        URL url = null;
        try {
            url = new URL(murl);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.connect();
            BufferedReader rd = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
            Log.e("http:","run" );
            String line = "";
            String content = "";
            while ((line = rd.readLine()) != null) {
                content += line;
            }
            rd.close();
            urlConnection.disconnect();

            Log.e("Httpe","Data="+content);
            return content;

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;

    }

    public class NumberAsyncTask extends AsyncTask<String, Void, Pojo> {
        @Override
        protected Pojo doInBackground(String... strings) {
            String jsondatastring = httpCalls(strings[0]);
            filterJSON(jsondatastring);

            // Returns the shared field rather than a local value. It stays null until a parse
            // succeeds, and a failed parse leaves any earlier value in place.
            return pojo;
        }

        @Override
        protected void onPostExecute(Pojo pojo) {
            // nothing to show when the request or parsing failed
            if (pojo == null) {
                return;
            }
            //Now we can set our data from pojo
            validTv.setText(String.valueOf(pojo.getValid()));
            localFormatTv.setText(pojo.getLocalFormat());
            countryNameDetailTv.setText(pojo.getCountryName());
            lineTypeTv.setText(pojo.getLine_type());
            carrierTv.setText(pojo.getCarrier());
            locationDetailTv.setText(pojo.getLocation());

            //logic to remove blank data
            if (locationDetailTv.getText().equals("")) {
                locationDetailTv.setText("null");
            }

            if (carrierTv.getText().equals("")) {
                carrierTv.setText("null");
            }
        }
    }

    /**
     * getBoolean and getString throw JSONException when a key is missing, for example in an error
     * reply without "valid". The exception is caught, so pojo is not replaced. mValidBoolean is
     * set first, so it can change even when a later key is missing.
     */
    private void filterJSON(String jsondatastring) {
        if (jsondatastring == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsondatastring);

            //get details
            mValidBoolean = jsonObject.getBoolean("valid");
            Log.e("valid checker", String.valueOf(mValidBoolean));
            String localFormat = jsonObject.getString("local_format");
            String countryName = jsonObject.getString("country_name");
            String location = jsonObject.getString("location");
            String carrier = jsonObject.getString("carrier");
            String lineType = jsonObject.getString("line_type");

            pojo = new Pojo(countryName, location, carrier, lineType, mValidBoolean, localFormat);
            //here we are fetching this data to Pojo object
            Log.e("pojodata", pojo.getCountryName());

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void showMap() {
        // The country name is empty before a reply arrives or after a failed request, and in that
        // case only a toast is shown.
        if(countryNameDetailTv.getText().toString().equals("") || countryNameDetailTv.getText().toString() ==null){
            Toast.makeText(this, "Invalid number data", Toast.LENGTH_SHORT).show();
        }else {
            Intent i = new Intent(DetailsInfoActivity.this, MapInfoActivity.class);
            // The displayed texts are passed as they are, so a blank location reaches the map as
            // "null".
            i.putExtra("number", localFormatTv.getText().toString());
            i.putExtra("location", locationDetailTv.getText().toString());
            i.putExtra("country", countryNameDetailTv.getText().toString());

            startActivity(i);
        }
    }


    /**
     * Hex digest of s in the platform's default charset, two digits a byte, so 0x0A becomes "0a".
     * Returns "" when MD5 is unavailable.
     */
    public String md5(String s) {
        //md5 code
        try {
            // Create MD5 Hash
            MessageDigest digest = MessageDigest
                .getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            // Masking with 0xFF turns a negative byte into its unsigned value, so the byte -1
            // becomes 255 and prints as "ff" rather than a sign-extended value.
            for (int i = 0; i < messageDigest.length; i++)
                hexString.append(String.format("%02x", 0xFF & messageDigest[i]));
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    private void showbanner() {

        // The placement id comes from resources, and the banner shows only after it is added to
        // banner_container and loadAd completes.
        adView = new AdView(this, getString(R.string.banner_id), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
    }


    @Override
    protected void onDestroy() {
        // adView is set in onCreate, but the null check still covers an activity destroyed before
        // showbanner ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    private void LoadNativebannerAd()
    {


        mNativeBannerAd = new NativeBannerAd(this, getString(R.string.native_banner_id));
        nativeBannerAdContainer = findViewById(R.id.native_banner_ad_container_sipguide1);
        // Only onAdLoaded acts. It renders the ad at the 100-height type and hides the placeholder
        // progress bar and text, so on an error the placeholder stays visible.
        mNativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                View adView = NativeBannerAdView.render(DetailsInfoActivity.this, mNativeBannerAd, NativeBannerAdView.Type.HEIGHT_100);
                nativeBannerAdContainer.addView(adView);
                progress_Bar2.setVisibility(View.GONE);
                ads_text2.setVisibility(View.GONE);

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        mNativeBannerAd.loadAd();


    }


    @Override
    public void onResume() {
        super.onResume();
    }

}
