/*
 * Offers three buttons that each open VolteWebViewActivity. Each passes a different label under
 * the "url" extra, so the receiving screen can tell which method was picked. The buttons are bound
 * right after setContentView, before any listener is attached.
 */
package com.ixritix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.view.View;

import com.ixritix.R;

public class VolteCheckerActivity extends AppCompatActivity {
    /**
     * Bound in onCreate; each id must exist in activity_volte_checker, since all three are used
     * without null checks.
     */
    AppCompatButton method1Button, method2Button, method3Button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_volte_checker);
        method1Button = findViewById(R.id.acb_checker_method1);
        method2Button = findViewById(R.id.acb_checker_method2);
        method3Button = findViewById(R.id.acb_checker_method3);

        getSupportActionBar().setTitle("VoLTE Checker");

        method1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VolteCheckerActivity.this, VolteWebViewActivity.class);
                // The value is a label such as method1Checker, not an address. The three labels
                // are the only difference between the buttons' intents, so they must stay
                // distinct.
                intent.putExtra("url", "method1Checker");
                startActivity(intent);

            }
        });

        method2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VolteCheckerActivity.this, VolteWebViewActivity.class);
                // Same target and key as the first button; only the label changes.
                intent.putExtra("url", "method2Checker");
                startActivity(intent);
            }
        });

        method3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VolteCheckerActivity.this, VolteWebViewActivity.class);
                intent.putExtra("url", "method3Checker");
                startActivity(intent);
            }
        });

    }
}
