/*
 * Shows the HTML held in the plan_covers string resource inside a WebView at a default font size
 * of 17.
 */
package com.ixritix.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ixritix.R;

public class PlanCoverActivity extends AppCompatActivity {
    private WebView webView;
    WebSettings webSettings;

    /**
     * Finishes directly, so back closes this screen instead of stepping through any WebView
     * history.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_cover);
        getSupportActionBar().setTitle("Jio Plan Covers");

        webView = findViewById(R.id.wv_plan_cover);
        webSettings = webView.getSettings();
        // Applies to text whose size the HTML does not set itself.
        webSettings.setDefaultFontSize(17);

        webView.loadData(getString(R.string.plan_covers), "text/html; charset=utf-8", "utf-8");
    }
}
