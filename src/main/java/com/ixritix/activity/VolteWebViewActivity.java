package com.ixritix.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.a.d;
import android.webkit.WebView;

import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.c_2;
import com.ixritix.R;
import com.ixritix.util.ConnectivityChecker;

public class VolteWebViewActivity extends d {

    private WebView webView;
    public String pageType;

    com.google.android.gms.ads.g interstitialAd;

    /**
     * string is a string resource id, resolved only when the delayed task runs.
     */
    public void showInterstitial(final int string) {

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Connectivity is checked one second after the call; if offline then, nothing is
                // requested and nothing retries.
                if (ConnectivityChecker.isConnected(VolteWebViewActivity.this)) {

                    // Each run replaces the field, so showLoadedAd acts on the newest instance.
                    interstitialAd = new com.google.android.gms.ads.g(VolteWebViewActivity.this);

                    interstitialAd.a(getString(string));
                    c_2 adRequest = new c_2.a().a();
                    interstitialAd.a(adRequest);
                    // Shows the interstitial as soon as it has loaded
                    interstitialAd.a(new a_2() {
                        @Override
                        public void a() {

                            showLoadedAd();


                        }

                        // Load errors are ignored; no retry.
                        @Override
                        public void a(int errorCode) {

                        }

                        @Override
                        public void c() {

                        }

                    });


                }
            }
        }, 1000);


    }

    public void showLoadedAd() {

        if (interstitialAd.a()) {
            interstitialAd.b();
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_volte_web_view);

        webView = (WebView) findViewById(R.id.wv_volte);

        // The launching intent must carry a String extra under "url"; with no extras or no such
        // key, a NullPointerException is thrown here or at the first equals.
        pageType = getIntent().getExtras().getString("url");

        // The checks are separate ifs, but the keys differ, so at most one branch runs; an unknown
        // key loads nothing and requests no interstitial.
        if (pageType.equals("method1Checker")) {

            showInterstitial(R.string.ins_registration_begin);

            f().a("Method 1");
            webView.loadUrl("file:///android_asset/method1_checker.html");

        }


        if (pageType.equals("method1Convertor")) {

            showInterstitial(R.string.ins_plan_covered);

            f().a("Method 1");
            webView.loadUrl("file:///android_asset/method1_convertor.html");

        }


        if (pageType.equals("method2Checker")) {

            showInterstitial(R.string.ins_prepaid_postpaid);

            f().a("Method 2");
            webView.loadUrl("file:///android_asset/method2_checker.html");

        }

        if (pageType.equals("method2Convertor")) {

            showInterstitial(R.string.ins_tarrif_plan);

            f().a("Method 2");
            webView.loadUrl("file:///android_asset/method2_convertor.html");

        }

        if (pageType.equals("method3Checker")) {

            showInterstitial(R.string.ins_register_for_jio);

            f().a("Method 3");
            webView.loadUrl("file:///android_asset/method3_checker.html");

        }


    }

}
