/*
 * Shows the HTML held in the prepaid_vs_postpaid string resource inside a WebView at a default
 * font size of 17.
 */
package com.ixritix.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ixritix.R;

public class PrepaidPostpaidActivity extends AppCompatActivity {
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
        setContentView(R.layout.activity_prepaid_postpaid);
        getSupportActionBar().setTitle("Prepaid - Postpaid Plans");

        webView = findViewById(R.id.wv_prepaidvs_postpaid);
        webSettings = webView.getSettings();
        // Applies to text whose size the HTML does not set itself.
        webSettings.setDefaultFontSize(17);

        webView.loadData(getString(R.string.prepaid_vs_postpaid), "text/html; charset=utf-8", "utf-8");
    }
}
