// Stand-in for Google Mobile Ads' banner AdView, which no registry serves:
// an ad service with no ad to give, so the banner stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Fetches nothing, unlike Google's AdView.
     */
    public void loadAd(AdRequest request) {
        Log.i("Ads", "banner requested: no ad to give");
    }
}
