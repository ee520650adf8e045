// Stand-in for the ironSource ads SDK entry point (com.ironsource.mediationsdk.IronSource): an offline ad service.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.sdk.InterstitialListener;

public final class IronSource {
    public enum AD_UNIT { REWARDED_VIDEO, OFFERWALL, INTERSTITIAL, BANNER }

    private static final Handler main = new Handler(Looper.getMainLooper());
    private static boolean interstitialReady;
    private static InterstitialListener interstitialListener;

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void loadInterstitial() {
        // Ready at once with no request, unlike ironSource, where loading is asynchronous and
        // readiness arrives via the listener.
        interstitialReady = true;
    }

    // The close is posted, so a listener set right after this call hears it.
    public static void showInterstitial(String placement) {
        interstitialReady = false;
        main.post(() -> interstitialListener.onInterstitialAdClosed());
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        main.post(() -> {
            if (banner.listener != null) banner.listener.onBannerAdLoaded();
        });
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        banner.setBannerListener(null);
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
