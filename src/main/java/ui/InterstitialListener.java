/*
 * Connects the ad SDK's interstitial callbacks to WebViewActivity: a ready ad is shown from the UI
 * thread, and a failed load is ignored, so the page simply stays without an ad.
 */
package ui;

import com.brasator.pmawasyojana.WebViewActivity;
import com.ironsource.mediationsdk.IronSource;

/** Interstitial callbacks of WebViewActivity: the ad is shown once it is ready. */
public class InterstitialListener implements com.ironsource.mediationsdk.sdk.InterstitialListener {
    private final WebViewActivity activity;

    public InterstitialListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialAdReady() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                IronSource.showInterstitial();
            }
        });
    }

    @Override
    public void onInterstitialAdLoadFailed(String reason) {
    }
}
