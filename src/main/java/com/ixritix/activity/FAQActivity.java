/*
 * Shows the FAQ page the same way: onCreate titles the action bar, renders HTML from a string
 * resource in a web view with default font size 17, and back finishes the activity.
 */
package com.ixritix.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ixritix.R;

/**
 * Frequently asked questions about the membership, stored as HTML in a string resource.
 */
public class FAQActivity extends AppCompatActivity {
    private WebView webView;
    WebSettings webSettings;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        getSupportActionBar().setTitle("FAQ");

        webView = findViewById(R.id.wv_faq);
        webSettings = webView.getSettings();
        webSettings.setDefaultFontSize(17);

        // The MIME type names UTF-8, and the encoding argument repeats it for the resource text.
        webView.loadData(getString(R.string.faq), "text/html; charset=utf-8", "utf-8");
    }
}
