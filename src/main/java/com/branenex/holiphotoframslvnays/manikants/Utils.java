package com.branenex.holiphotoframslvnays.manikants;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Shared ads and the app wall's view: the menu builds and loads both interstitials, and the start
 * screen fills exit for the exit screen.
 */
public class Utils {
    public static InterstitialAd mInterstitialAd1, mInterstitialAd2;
    public static View exit;

    public static void AdMobInterstitialAd1(Activity activity) {
        mInterstitialAd1 = loadedAd(activity);
    }

    public static void AdMobInterstitialAd2(Activity activity) {
        mInterstitialAd2 = loadedAd(activity);
    }

    private static InterstitialAd loadedAd(Activity activity) {
        InterstitialAd ad = new InterstitialAd(activity);
        ad.loadAd(new AdRequest.Builder().build());
        return ad;
    }
}
