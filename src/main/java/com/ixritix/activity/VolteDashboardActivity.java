/*
 * Main hub, opened by the splash screen. It links to the checker, converter, membership menu and
 * LTE-vs-VoLTE screens, to an external store listing and to a text share. On creation it binds six
 * buttons and the dashboard layout. It schedules an interstitial attempt one second later on the
 * shared handler, and it checks connectivity at once to either show the layout and load a banner
 * or hide it. The two connectivity checks are independent, so banner and interstitial can disagree
 * if the connection changes within that second.
 */
package com.ixritix.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.ixritix.R;
import com.ixritix.util.ConnectivityChecker;

public class VolteDashboardActivity extends AppCompatActivity {

    /**
     * Each is bound from activity_volte_dashboard in onCreate before its listener is set.
     */
    private AppCompatButton checkerButton, connectorButton, membershipButton, lteVsVolteButton, moreAppButton, shareAppButton;
    
    LinearLayout dashboardLayout;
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
        setContentView(R.layout.activity_volte_dashboard);

        checkerButton = findViewById(R.id.acb_checker);
        connectorButton = findViewById(R.id.acb_connector);
        membershipButton = findViewById(R.id.acb_membership);
        lteVsVolteButton = findViewById(R.id.acb_ltevsvolte);
        moreAppButton = findViewById(R.id.acb_moreapp);
        shareAppButton = findViewById(R.id.acb_shareapp);
        dashboardLayout = findViewById(R.id.ll_volte_dashboard);

        getSupportActionBar().setTitle("VoLTE Checker and Converter");

        // Runs 1000 ms after creation, unless onDestroy has cleared the handler first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Evaluated after the delay, so a connection that appears within the first second
                // still gets an interstitial.
                if (ConnectivityChecker.isConnected(VolteDashboardActivity.this)) {
                    interstitialAd = new InterstitialAd(VolteDashboardActivity.this);
                    interstitialAd.setAdUnitId(getString(R.string.ins_faq));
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

        // Decided at creation, independently of the delayed interstitial check.
        if (ConnectivityChecker.isConnected(this)) {
            dashboardLayout.setVisibility(View.VISIBLE);

            AdView adView = findViewById(R.id.adView_volte_dashboard);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } else {
            // GONE hides the layout and also removes the space it takes.
            dashboardLayout.setVisibility(View.GONE);

        }

        checkerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VolteDashboardActivity.this, VolteCheckerActivity.class);
                startActivity(intent);
            }
        });

        connectorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VolteDashboardActivity.this, VolteConvertorActivity.class);
                startActivity(intent);
            }
        });


        membershipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the seven-button membership menu in DashboardActivity.
                Intent intent = new Intent(VolteDashboardActivity.this, DashboardActivity.class);
                startActivity(intent);
            }
        });

        lteVsVolteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VolteDashboardActivity.this, LteVsVolteActivity.class);
                startActivity(intent);
            }
        });

        moreAppButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An implicit view intent; the system picks the app that handles this web address.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.example.jio4gon3g"));
                startActivity(intent);
            }
        });

        shareAppButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SEND with type text/plain lets any app that accepts plain text receive
                // the message, which begins with a newline.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT,
                        "\nDownload App to check and convert LTE to VoLTE network from Play Store: volteapp.example/lte_to_volte");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Drops the delayed interstitial runnable if it has not yet run; an ad load already
        // started is not affected.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
