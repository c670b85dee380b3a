/*
 * Shows one of several bundled HTML pages, chosen by the "url" intent extra, sets a matching
 * action bar title and schedules a full-screen ad for that page. onCreate picks the page and the
 * ad unit string resource. showInterstitial waits one second on the handler, checks connectivity,
 * then loads the ad, and its listener calls showLoadedAd once loading finishes. The handler and
 * the interstitialAd field are shared between these steps, and onDestroy clears the handler so a
 * pending ad request is dropped when the activity goes away.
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

public class VolteWebViewActivity extends AppCompatActivity {

    private WebView webView;
    public String pageType;

    InterstitialAd interstitialAd;
    /**
     * Bound to the looper of the thread that constructs the activity, so delayed tasks run on that
     * thread.
     */
    Handler handler = new Handler();

    /**
     * adUnitIdRes is the ad unit id's string resource, resolved only when the delayed task runs.
     */
    public void showInterstitial(final int adUnitIdRes) {

        // Connectivity is checked when the task runs, one second after the call rather than when
        // it is posted, and each run builds a new ad that replaces the field.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ConnectivityChecker.isConnected(VolteWebViewActivity.this)) {

                    interstitialAd = new InterstitialAd(VolteWebViewActivity.this);

                    interstitialAd.setAdUnitId(getString(adUnitIdRes));
                    AdRequest adRequest = new AdRequest.Builder().build();
                    interstitialAd.loadAd(adRequest);
                    // Shows the interstitial as soon as it has loaded
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {

                            showLoadedAd();


                        }

                        // A failed load is ignored, so no ad appears and nothing retries.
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


    }

    public void showLoadedAd() {

        // Only reached from onAdLoaded, after the field has been assigned.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_volte_web_view);

        webView = findViewById(R.id.wv_volte);

        pageType = getIntent().getExtras().getString("url");

        // Each check is a separate if on an exact, case-sensitive value, so any other value leaves
        // the web view empty and schedules no ad.
        if (pageType.equals("method1Checker")) {

            showInterstitial(R.string.ins_registration_begin);

            getSupportActionBar().setTitle("Method 1");
            webView.loadUrl("file:///android_asset/method1_checker.html");

        }


        if (pageType.equals("method1Convertor")) {

            showInterstitial(R.string.ins_plan_covered);

            getSupportActionBar().setTitle("Method 1");
            webView.loadUrl("file:///android_asset/method1_convertor.html");

        }


        if (pageType.equals("method2Checker")) {

            showInterstitial(R.string.ins_prepaid_postpaid);

            getSupportActionBar().setTitle("Method 2");
            webView.loadUrl("file:///android_asset/method2_checker.html");

        }

        if (pageType.equals("method2Convertor")) {

            showInterstitial(R.string.ins_tarrif_plan);

            getSupportActionBar().setTitle("Method 2");
            webView.loadUrl("file:///android_asset/method2_convertor.html");

        }

        if (pageType.equals("method3Checker")) {

            showInterstitial(R.string.ins_register_for_jio);

            getSupportActionBar().setTitle("Method 3");
            webView.loadUrl("file:///android_asset/method3_checker.html");

        }


    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending task, so the delayed ad request cannot fire after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
