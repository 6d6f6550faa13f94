/*
 * Stand-in for the ironSource ad SDK, which no registry here serves; no ad network is reached. An ad
 * is a placeholder with the word "Ad": a banner is a solid strip, an interstitial a window over the
 * activity in front that a tap or Back closes. Like the SDK, it answers its listeners later on the
 * main thread: a load succeeds while the device has an active network and fails without one.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ironsource.mediationsdk.sdk.InterstitialListener;

public final class IronSource {
    private static Context context;
    private static Activity front;
    private static InterstitialListener interstitialListener;
    private static boolean interstitialReady;

    private IronSource() {
    }

    /**
     * The app key is ignored here, while the ironSource SDK uses it to start its session for the
     * app.
     */
    public static void init(Activity activity, String appKey) {
        context = activity.getApplicationContext();
    }

    /** Settings for ad networks; with none here, they are not kept. */
    public static void setMetaData(String key, String value) {
    }

    public static void onResume(Activity activity) {
        context = activity.getApplicationContext();
        front = activity;
    }

    public static void onPause(Activity activity) {
        if (front == activity) {
            front = null;
        }
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(final IronSourceBannerLayout banner) {
        later(new Runnable() {
            @Override
            public void run() {
                if (banner.destroyed) {
                    return;
                }
                String error = networkError(banner.getContext());
                if (error == null) {
                    int height = (int) (banner.size.height * banner.getResources().getDisplayMetrics().density);
                    banner.addView(placeholder(banner.getContext()), ViewGroup.LayoutParams.MATCH_PARENT, height);
                }
                if (banner.listener != null && error == null) {
                    banner.listener.onBannerAdLoaded();
                } else if (banner.listener != null) {
                    banner.listener.onBannerAdLoadFailed(error);
                }
            }
        });
    }

    /** Takes the banner off its parent; calling it again on the same banner does nothing more. */
    public static void destroyBanner(IronSourceBannerLayout banner) {
        if (banner == null) {
            return;
        }
        banner.destroyed = true;
        if (banner.getParent() != null) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
    }

    /** Answers the listener that is set by the time the answer comes. */
    public static void loadInterstitial() {
        later(new Runnable() {
            @Override
            public void run() {
                String error = context == null ? "SDK not initialised" : networkError(context);
                interstitialReady = error == null;
                if (interstitialListener != null && interstitialReady) {
                    interstitialListener.onInterstitialAdReady();
                } else if (interstitialListener != null) {
                    interstitialListener.onInterstitialAdLoadFailed(error);
                }
            }
        });
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    /** Shows a loaded interstitial once, over the activity in front. */
    public static void showInterstitial() {
        // With no ad ready this stub returns silently, while the SDK reports the failure through
        // onInterstitialAdShowFailed.
        if (!interstitialReady || front == null) {
            return;
        }
        interstitialReady = false;
        final Dialog ad = new Dialog(front, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View view = placeholder(front);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ad.dismiss();
            }
        });
        ad.setContentView(view);
        // No open, show or close callback follows here, while the SDK reports these to its
        // interstitial listener.
        ad.show();
    }

    private static void later(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    private static String networkError(Context context) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected() ? null : "No active network";
    }

    private static TextView placeholder(Context context) {
        TextView ad = new TextView(context);
        ad.setText("Ad");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.rgb(0x1E, 0x88, 0xE5));
        return ad;
    }
}
