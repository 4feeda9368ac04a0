package com.fenmetec.mahabharat.utilities;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class CustomActionbar {

    /**
     * Requests a full-screen ad and shows it as soon as it has loaded.
     */
    public static void showInterestialAds(Context context) {
        final InterstitialAd interstitial = new InterstitialAd(context);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitial.show();
            }
        });
        interstitial.loadAd(new AdRequest.Builder().build());
    }
}
