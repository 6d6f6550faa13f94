/*
 * Shows a bundled HTML privacy page from the app's assets in a JavaScript-enabled WebView, under
 * an action bar titled "Privacy Policy" with an up arrow.
 */
package com.brasator.pmawasyojana;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

public class Privacy_Policy  extends AppCompatActivity {

    /**
     * Path is relative to the assets folder. The android_asset URL prefix below maps it to that
     * folder.
     */
    public String pageFileName = "myfile.html";

    public WebView webView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy__policy);
        getSupportActionBar().setTitle("Privacy Policy");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        webView = findViewById(R.id.simpleWebView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        String url = "file:///android_asset/" + pageFileName;
        webView.loadUrl(url);
    }
}
