/*
 * Gives the ad SDK a banner callback tied to one activity and one container view id. MainActivity
 * uses the public constructor with bannerContainer. Subclasses pass their own container id through
 * the package-private constructor.
 */
package ui;

import android.app.Activity;
import android.view.ViewGroup;

import com.brasator.pmawasyojana.MainActivity;
import com.brasator.pmawasyojana.R;

/**
 * Banner callbacks of MainActivity. A loaded banner stays shown in its container; a failed one is
 * taken out of it on the UI thread, so no empty strip is left.
 */
public class BannerListener implements com.ironsource.mediationsdk.sdk.BannerListener {
    private final Activity activity;
    private final int containerId;

    public BannerListener(MainActivity activity) {
        this(activity, R.id.bannerContainer);
    }

    BannerListener(Activity activity, int containerId) {
        this.activity = activity;
        this.containerId = containerId;
    }

    @Override
    public void onBannerAdLoaded() {
    }

    @Override
    public void onBannerAdLoadFailed(String reason) {
        // runOnUiThread runs at once on the UI thread and posts otherwise, so the callback may
        // arrive on any thread. removeAllViews empties the whole container, not only the banner.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((ViewGroup) activity.findViewById(containerId)).removeAllViews();
            }
        });
    }
}
