// Stand-in for Google Mobile Ads' InterstitialAd, which no registry serves:
// an ad service with no ad to give, so no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Fails synchronously inside loadAd, whereas the library calls listeners later.
     */
    public void loadAd(AdRequest request) {
        Log.i("Ads", "interstitial requested for " + adUnitId + ": no ad to give");
        if (adListener != null) {
            adListener.onAdFailedToLoad(3); // no fill
        }
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
