/*
 * Displays a bundled HTML page comparing LTE and VoLTE and, one second after creation, tries to
 * show an interstitial ad if the device is online. The page load does not wait for the ad. The
 * delayed runnable on the shared handler builds and loads the ad, and onAdLoaded shows it.
 * onDestroy clears the handler, so a runnable still pending is dropped.
 */
package com.ixritix.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ixritix.R;
import com.ixritix.util.ConnectivityChecker;

public class LteVsVolteActivity extends AppCompatActivity {
    private WebView webView;
    InterstitialAd interstitialAd;
    Handler handler = new Handler();

    /**
     * Called only from onAdLoaded; the isLoaded guard keeps show from running on an ad that is not
     * ready.
     */
    public void showInterstitial() {
        if (interstitialAd.isLoaded())
            interstitialAd.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lte_vs_volte);

        webView = findViewById(R.id.wv_ltevsvolte);
        getSupportActionBar().setTitle("LTE Vs VoLTE");

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Connectivity is checked when the delay ends, not at creation.
                if (ConnectivityChecker.isConnected(LteVsVolteActivity.this)) {
                    interstitialAd = new InterstitialAd(LteVsVolteActivity.this);
                    interstitialAd.setAdUnitId(getString(R.string.ins_comparision));
                    AdRequest adRequest = new AdRequest.Builder().build();
                    interstitialAd.loadAd(adRequest);
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            showInterstitial();
                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                        }

                        @Override
                        public void onAdClosed() {
                        }
                    });
                }
            }
        }, 1000);

        // Loads from the app's assets folder, so the page needs no network.
        webView.loadUrl("file:///android_asset/ltevsvolte.html");
    }

    @Override
    protected void onDestroy() {
        // If the activity is destroyed within the first 1000 ms, this removes the pending runnable
        // and no ad is created.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
