/*
 * Shows on a map the place for a phone number passed in by intent. onCreate reads the number,
 * location and country extras, geocodes the location, or the country when the location is the text
 * "null", and stores the first match in latt and lon. The MapView's lifecycle is driven by hand
 * through onCreate, onResume and onDestroy, and getMapAsync leads to onMapReady, which drops a
 * marker titled with the number and zooms to it. It also keeps an MD5 hex of the device's
 * ANDROID_ID in mDeviceId.
 */
package com.zalrinix.calleridlocation.LocationService;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.zalrinix.calleridlocation.R;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class MapInfoActivity extends AppCompatActivity implements OnMapReadyCallback {

    MapView mMapView;

    GoogleMap mGoogleMap;
    /**
     * Filled by geocoding in onCreate and read by onMapReady for the marker position.
     */
    double latt,lon;
    String gotLocation;
    String gotCountry;
    String gotNumber;
    private String mDeviceId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_map);
         initComponent();
        if (mMapView != null) {
            // Passing null means the MapView restores no saved state, even when the activity
            // itself is recreated with one.
            mMapView.onCreate(null);
            mMapView.onResume();
            // The marker uses latt and lon as they are when onMapReady runs. They stay 0,0 if
            // geocoding finds no place or throws, and the user is told so.
            mMapView.getMapAsync(this);
        }
        Intent dataIntent=getIntent();
         gotNumber=dataIntent.getStringExtra("number");
         gotLocation=dataIntent.getStringExtra("location");
         Log.e("location data",gotLocation);
         gotCountry=dataIntent.getStringExtra("country");


        Geocoder geocoder=new Geocoder(this);


        try {
            // A location shown as "null" has no place to look up, so the country is geocoded instead.
            List<Address> addresses=geocoder.getFromLocationName(gotLocation.equals("null") ? gotCountry : gotLocation,1);
            if (addresses.isEmpty()) {
                Toast.makeText(this, "Location not found", Toast.LENGTH_LONG).show();
            } else {
                Address address=addresses.get(0);
                latt=address.getLatitude();
                lon=address.getLongitude();
            }
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Location not found", Toast.LENGTH_LONG).show();
        }




    }



    public void initComponent(){

        mMapView=findViewById(R.id.map);


        String android_id = Settings.Secure.getString(MapInfoActivity.this.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // Stores the MD5 hex of ANDROID_ID, 32 lowercase characters.
        mDeviceId = md5(android_id);


    }

    /**
     * Same MD5-to-hex routine as in LocationInfoActivity: 32 lowercase hex characters, or an empty
     * string if MD5 is unavailable.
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
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;

        // For zooming automatically to the location of the marker
        LatLng latLng = new LatLng(latt, lon);
        mGoogleMap.addMarker(new MarkerOptions().position(latLng).title(gotNumber));
        // moveCamera applies zoom level 8 together with the move, so the camera jumps straight to
        // the marker without animation.
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 8));
    }

    @Override
    protected void onDestroy() {
        // The MapView is hosted by hand, so it is released here too.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        super.onDestroy();
    }
}
