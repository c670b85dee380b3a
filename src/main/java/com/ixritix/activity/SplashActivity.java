package com.ixritix.activity;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ixritix.R;

/**
 * Entry screen. When online it tries to show an interstitial; in every case it ends by moving on
 * to VolteDashboardActivity, unless the user leaves it first.
 */
public class SplashActivity extends AppCompatActivity {

    InterstitialAd interstitialAd;
    Handler handler = new Handler();

    /**
     * Mobile data is checked first, then Wi-Fi. Any other network type, or an exception from the
     * system service, gives false.
     */
    public boolean isNetworkAvailable() {
        boolean isAvailable = false;
        try {
            ConnectivityManager conMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

            NetworkInfo networkInfo = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // getNetworkInfo returns null when the device has no network of that type, hence the
            // null check before getState.
            if (networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                isAvailable = true;
            } else {
                networkInfo = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    isAvailable = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isAvailable;
    }

    public void showAd() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // The offline branch skips the ad entirely and relies only on the fixed 6000 ms timer
        // below.
        if (isNetworkAvailable()) {
            interstitialAd = new InterstitialAd(SplashActivity.this);

            // Set the ad unit ID for the interstitial ad.
            interstitialAd.setAdUnitId(getString(R.string.ins_splash));

            // Create ad request.
            AdRequest adRequest = new AdRequest.Builder().build();

            // Begin loading your interstitial.
            interstitialAd.loadAd(adRequest);

            // Every ad outcome must lead to the dashboard, unless the user has left the splash
            // first. Both a failed load and a closed ad start it and then finish the splash.
            interstitialAd.setAdListener(new AdListener() {

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    if (isFinishing()) return;
                    Intent intent = new Intent(SplashActivity.this, VolteDashboardActivity.class);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onAdClosed() {
                    Intent intent = new Intent(SplashActivity.this, VolteDashboardActivity.class);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onAdLoaded() {
                    if (isFinishing()) return;
                    // This timer only finishes the splash after 6000 ms. Opening the dashboard on
                    // this path is left to onAdClosed.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 6000);
                    showAd();
                }
            });

        } else {
            // 6000 ms means six seconds on the splash before the dashboard opens; leaving the
            // splash first cancels it.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivity(new Intent(SplashActivity.this, VolteDashboardActivity.class));
                    finish();
                }
            }, 6000);
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
