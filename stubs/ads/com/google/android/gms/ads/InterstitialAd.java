// Stand-in for the ad service's InterstitialAd (not the real SDK): no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // No ad service here: the listener is never told of a loaded ad.
    }

    public void show() {
    }
}
