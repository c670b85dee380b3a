/*
 * Offers two buttons that open VolteWebViewActivity with method1Convertor or method2Convertor
 * under the "url" extra. It uses the same key as the checker screen, so one viewer serves both
 * menus.
 */
package com.ixritix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.view.View;

import com.ixritix.R;

public class VolteConvertorActivity extends AppCompatActivity {
    AppCompatButton method1Button, method2Button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout and ids are spelled connector, unlike the class, and these R references must
        // match those resource names.
        setContentView(R.layout.activity_volte_connector);
        method1Button = findViewById(R.id.acb_connector_method1);
        method2Button = findViewById(R.id.acb_connector_method2);

        getSupportActionBar().setTitle("VoLTE Converter");

        method1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VolteConvertorActivity.this, VolteWebViewActivity.class);
                // Only this label tells the viewer which method was chosen.
                intent.putExtra("url", "method1Convertor");
                startActivity(intent);
            }
        });

        method2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VolteConvertorActivity.this, VolteWebViewActivity.class);
                intent.putExtra("url", "method2Convertor");
                startActivity(intent);
            }
        });
    }
}
