// Stand-in for Google Mobile Ads' InterstitialAd (an ad service, not rebuilt): it serves no ad, so
// it is never loaded and show() has nothing to show.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }

    public void setAdListener(AdListener listener) {
        // No ad is shown, so none is ever closed.
    }
}
