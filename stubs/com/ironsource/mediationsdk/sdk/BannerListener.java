/* Stand-in for the ad SDK (see IronSource): the banner callbacks that the stand-in makes. */
package com.ironsource.mediationsdk.sdk;

/**
 * The SDK's interface also has click and screen callbacks, and its load failure passes an
 * IronSourceError, not a String.
 */
public interface BannerListener {
    void onBannerAdLoaded();

    void onBannerAdLoadFailed(String reason);
}
