/* Stand-in for the ad SDK (see IronSource): the interstitial callbacks that the stand-in makes. */
package com.ironsource.mediationsdk.sdk;

/**
 * The SDK's interface also has open, show, close and click callbacks, and its load failure passes
 * an IronSourceError, not a String.
 */
public interface InterstitialListener {
    void onInterstitialAdReady();

    void onInterstitialAdLoadFailed(String reason);
}
