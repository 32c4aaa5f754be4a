package com.zalrinix.calleridlocation.SiminfoService;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.ads.AdView;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.zalrinix.calleridlocation.BankingService.BankServiceActivity;
import com.zalrinix.calleridlocation.R;
import com.zalrinix.calleridlocation.StartActivity;

public class SimInfoActivity extends AppCompatActivity {


    private final String TAG = BankServiceActivity.class.getSimpleName();
    private AdView adView;
    private InterstitialAd mInterstitialAd;
    private ProgressBar progress_Bar2;
    private TextView ads_text2;
    private LinearLayout adView2;
    private LinearLayout nativeBannerAdContainer;
    private View img_qbads;
    private int index = 0;
    /**
     * Delay in milliseconds between image changes. It is read on every reschedule, so a new value
     * applies from the next tick.
     */
    public static int ADS_TIME = 2000;
    private NativeBannerAd mNativeBannerAd;
    /**
     * Runs every rotation tick, so onDestroy can stop the rotation.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Rotation order for the small banner. The index logic in change_ad2 adapts to any length of
     * one or more.
     */
    private int[] ary_small_ads = {R.drawable.banner_one, R.drawable.adsbanner, R.drawable.small4, R.drawable.small5, R.drawable.banner_two};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sim_info_activity);
        progress_Bar2 = findViewById(R.id.progreesBar2);
        ads_text2 = findViewById(R.id.text_ads2);

        Ad_Banner_Two();

        img_qbads = findViewById(R.id.img_qbads);

        change_ad2();

        img_qbads.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                String url = getString(R.string.url);
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(ContextCompat.getColor(SimInfoActivity.this, R.color.purple_200));
                builder.addDefaultShareMenuItem();
                // A separate plain intent whose Intent becomes the action button's target and is
                // pointed at the same URL.
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_background);
                String actionLabel = "Android";
                Intent actionIntent = customTabsIntent.intent;
                actionIntent.setData(Uri.parse(getString(R.string.url)));
                // Request code 100 with FLAG_UPDATE_CURRENT reuses any matching pending intent and
                // overwrites its extras.
                PendingIntent pendingIntent = PendingIntent.getActivity(SimInfoActivity.this, 100, actionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                builder.setActionButton(bm, actionLabel, pendingIntent, true);
                builder.setShowTitle(true);
                CustomTabsIntent cti = builder.build();
                cti.launchUrl(SimInfoActivity.this, Uri.parse(url));

            }
        });

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // This runs on every onCreate, including recreation, so a restored fragment is replaced by
        // a new instance.
        transaction.replace(R.id.fragment_container, SIMFragment.newInstance());
        transaction.commit();

        ImageView img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * Back goes to StartActivity, while the on-screen back arrow only finishes this activity.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(SimInfoActivity.this, StartActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void Ad_Banner_Two() {
        RelativeLayout relative_Banner = findViewById(R.id.relative_banner);
        final PublisherAdView adView = new PublisherAdView(this);
        adView.setAdSizes(AdSize.LARGE_BANNER);
        adView.setAdUnitId(getResources().getString(R.string.ad_banner_id_2));
        PublisherAdRequest request = new PublisherAdRequest.Builder()
                .build();
        adView.loadAd(request);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e("2_Banner_Loaded : ", "Load Successfully...");
                // The view is attached only after a successful load, so the container stays empty
                // when the request fails. A refresh loads again into the view already attached.
                if (adView.getParent() == null) {
                    relative_Banner.addView(adView);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Code to be executed when an ad request fails.
                Log.e("2_Banner_Failed : ", "Failed...");
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }

            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }
        });
    }

    /**
     * Swaps the image in img_qbads every ADS_TIME ms and reschedules itself each time, so the
     * rotation runs until onDestroy removes the pending tick. With the five drawables,
     * the shown indices go 1, 2, 3, 4, then 0, 1 and so on.
     */
    private void change_ad2() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                index++;
                img_qbads.setBackgroundResource(ary_small_ads[index]);
                change_ad2();
                // The reset runs after the image is set, so the last drawable is still shown and
                // the next tick's increment lands on 0.
                if (index == ary_small_ads.length - 1) {
                    index = -1;
                }
            }
        }, ADS_TIME);
    }
}
