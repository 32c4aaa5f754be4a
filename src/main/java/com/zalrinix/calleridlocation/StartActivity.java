/*
 * Home screen that ties each of four buttons to the feature screen it launches. open gives one
 * button its own click listener, and each click starts a new explicit Intent for that button's
 * class.
 */
package com.zalrinix.calleridlocation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zalrinix.calleridlocation.LocationService.LocationInfoActivity;
import com.zalrinix.calleridlocation.SearchUserService.SearchInfoActivity;
import com.zalrinix.calleridlocation.SiminfoService.SimInfoActivity;

/**
 * Launcher home screen: one entry per feature screen. The feature screens return here on back.
 */
public class StartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the open calls, because open looks its button up in this
        // layout.
        setContentView(R.layout.activity_start);
        // The order of these calls does not matter, but each id must exist in activity_start, or
        // findViewById returns null and setOnClickListener throws.
        open(R.id.btn_search_number, SerachNumberActivity.class);
        open(R.id.btn_location_info, LocationInfoActivity.class);
        open(R.id.btn_search_info, SearchInfoActivity.class);
        open(R.id.btn_sim_info, SimInfoActivity.class);
    }

    /**
     * screen is final so the anonymous listener can capture it.
     */
    private void open(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(StartActivity.this, screen));
            }
        });
    }
}
