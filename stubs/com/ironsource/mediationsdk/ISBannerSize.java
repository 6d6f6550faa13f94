/* Stand-in for the ad SDK (see IronSource): a banner's height in dp. */
package com.ironsource.mediationsdk;

public final class ISBannerSize {
    /**
     * The SDK's BANNER size is 320 by 50 dp, but here only the height is kept.
     */
    public static final ISBannerSize BANNER = new ISBannerSize(50);

    final int height;

    private ISBannerSize(int height) {
        this.height = height;
    }
}
