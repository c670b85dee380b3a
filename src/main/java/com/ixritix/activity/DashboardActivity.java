/*
 * Shows a menu of seven buttons, each opening its own screen, and adds a banner ad and a blinking
 * effect on one button. onCreate inflates the layout and binds the buttons through initViews. It
 * shows the dashboard layout and requests a banner only when ConnectivityChecker reports a
 * connection. The activity registers itself as the blink's animation listener, but its three
 * callbacks are empty, so the blink drives nothing else. Each click starts a new activity and
 * leaves this screen on the back stack beneath it.
 */
package com.ixritix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ixritix.R;
import com.ixritix.util.ConnectivityChecker;

public class DashboardActivity extends AppCompatActivity implements Animation.AnimationListener {
    /**
     * Set visible only in the connected branch of onCreate; offline it keeps whatever visibility
     * the layout file gives it.
     */
    LinearLayout dashboardLayout;
    Animation blinkAnimation;

    /**
     * Bound in initViews; each id must exist in activity_dashboard, because onCreate calls methods
     * on all seven without null checks.
     */
    AppCompatButton registerForPrimeButton, registrationBeginButton, tarrifPlanButton, prepaidPostpaidButton, planCoversButton, faqButton, comparisionButton;

    /**
     * Looks the buttons up in the inflated view tree, so it only works after setContentView;
     * called earlier, every field would stay null.
     */
    public void initViews() {
        registerForPrimeButton = findViewById(R.id.acb_register_for_prime);
        registrationBeginButton = findViewById(R.id.acb_registration_begin);
        tarrifPlanButton = findViewById(R.id.acb_tarrif_plan);
        prepaidPostpaidButton = findViewById(R.id.acb_prepaid_postpaid);
        planCoversButton = findViewById(R.id.acb_plan_covers);
        faqButton = findViewById(R.id.acb_faq);
        comparisionButton = findViewById(R.id.acb_comaprision);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        // Must follow setContentView and precede the listener wiring below, which dereferences the
        // fields it fills.
        initViews();
        getSupportActionBar().setTitle("Jio Prime Membership Guidelines");

        dashboardLayout = findViewById(R.id.ll_dashboard);

        // Offline, the layout is not made visible and no ad is requested, but the buttons are
        // still wired.
        if (ConnectivityChecker.isConnected(this)) {
            dashboardLayout.setVisibility(View.VISIBLE);

            AdView adView = findViewById(R.id.adView_dashboard);
            // A default request with no extra parameters.
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }

        //here animation starts
        blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        // Registers this activity for start, end and repeat events, whose handlers below are all
        // empty.
        blinkAnimation.setAnimationListener(this);
        // setAnimation attaches the blink to the comparison button rather than starting it through
        // startAnimation.
        comparisionButton.setAnimation(blinkAnimation);

        registerForPrimeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DashboardActivity.this, RegisterForPrimeActivity.class);
                startActivity(intent);
            }
        });

        registrationBeginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DashboardActivity.this, RegistrationBeginActivity.class);
                startActivity(intent);
            }
        });

        tarrifPlanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DashboardActivity.this, TarrifPlanActivity.class);
                startActivity(intent);
            }
        });
        
        prepaidPostpaidButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DashboardActivity.this, PrepaidPostpaidActivity.class);
                startActivity(intent);
            }
        });

        planCoversButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DashboardActivity.this, PlanCoverActivity.class);
                startActivity(intent);
            }
        });

        faqButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DashboardActivity.this, FAQActivity.class);
                startActivity(intent);
            }
        });

        // Same pattern as the other six: one explicit intent to a fixed activity, with no extras.
        comparisionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DashboardActivity.this, ComparisionActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
