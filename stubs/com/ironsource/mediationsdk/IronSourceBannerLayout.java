/* Stand-in for the ad SDK (see IronSource): the view that holds one banner. */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.BannerListener;

public class IronSourceBannerLayout extends FrameLayout {
    final ISBannerSize size;
    BannerListener listener;
    boolean destroyed;

    IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        this.size = size;
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }
}
