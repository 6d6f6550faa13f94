/*
 * Opens the address passed in the "key" extra in a WebView, using the "ram" extra as the initial
 * action bar title. Before loading it checks connectivity and, if offline, shows a dialog whose
 * only button uses ExitListener, though the load is still attempted. The WebViewClient toggles a
 * progress bar and replaces the title on every page start and finish. A refresh menu item reloads
 * the page, and back steps through WebView history first. An interstitial is requested once per
 * creation, and a banner is created on each resume and destroyed on pause, as on the main screen.
 */
package com.brasator.pmawasyojana;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import ui.ExitListener;
import ui.InterstitialListener;
import ui.WebBannerListener;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

public class WebViewActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate. The back handler and the refresh item both depend on it.
     */
    public WebView webView;
    /**
     * Made visible on each page start and removed from layout (GONE) on each page finish.
     */
    public ProgressBar progressBar;
    /**
     * Null until the first onResume, then replaced on every resume.
     */
    public IronSourceBannerLayout bannerLayout;

    /**
     * Steps back through pages visited inside the WebView. Only when there is no history does the
     * default back close the activity.
     */
    @Override
    public void onBackPressed() {

        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);



        Intent intent = getIntent();
        // Both extras are read without defaults. The caller must supply the address under "key"
        // and the title under "ram".
        String url = intent.getStringExtra("key");
        String title = intent.getStringExtra("ram");
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ConnectivityManager cm =
                (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);

        boolean isConnected = false;
        // Null when there is no default network, which the condition treats the same as a network
        // that exists but is not connected.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            isConnected = true;

        } else {
            // The check only shows this dialog. Execution continues, so the WebView is still set
            // up and asked to load the address below.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("No Internet Connection").setMessage("Please Check Your Intenet Connection...");
            builder.setPositiveButton("Exit ", new ExitListener(this));
            builder.create().show();
        }

        // Used only for the debug log.
        String status = isConnected ? "Connected" : "Not Connected";
        Log.d("Network",status);
        progressBar = findViewById(R.id.pb);
        webView = findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // Together with overview mode, wide pages are scaled to fit the screen width on first
        // display.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);


        // The load is issued before the WebViewClient is attached further down.
        webView.loadUrl(url);



        // Requested once per creation of this activity. The listener is registered right after, on
        // the SDK's shared interstitial state.
        IronSource.loadInterstitial();


        IronSource.setInterstitialListener(new InterstitialListener(WebViewActivity.this));




        // A custom WebViewClient keeps followed links inside this WebView. The "ram" title is
        // replaced with "Loading.." and then with the loaded page's own title; the action bar keeps
        // a title once set on it, so each new one is handed on to it too.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon){
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
                setTitle("Loading..");
                getSupportActionBar().setTitle(getTitle());
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
                setTitle(view.getTitle());
                getSupportActionBar().setTitle(getTitle());
            }
        });



    }
    /**
     * Mirrors MainActivity.onResume but uses this layout's bannerContainerj and a
     * WebBannerListener bound to this activity.
     */
    @Override
    public void onResume() {
        super.onResume();


        IronSource.onResume(this);


        FrameLayout bannerContainer = findViewById(R.id.bannerContainerj);
        bannerLayout = IronSource.createBanner(this, ISBannerSize.BANNER);

        bannerContainer.addView(bannerLayout);
        bannerLayout.setBannerListener(new WebBannerListener(WebViewActivity.this));
        IronSource.loadBanner(bannerLayout);
        }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates R.menu.refresh, which supplies the refresh item handled below.
        getMenuInflater().inflate(R.menu.refresh,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id=item.getItemId();
        // reload() re-requests the page currently shown, which may differ from the "key" address
        // after navigation. Other ids go to super.
        if (id==R.id.refresh) {
            webView.reload();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Pauses the SDK and destroys the banner last created in onResume.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        IronSource.onPause(this);
        IronSource.destroyBanner(bannerLayout);
    }


    /**
     * Destroys the current banner, and the next onResume builds a new one.
     */
    @Override
    public void onPause() {
        super.onPause();
        IronSource.onPause(this);
        IronSource.destroyBanner(bannerLayout);
    }






}
