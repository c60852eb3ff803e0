package com.belrorel.tyoorjanaapp;

import android.app.Application;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The application: it holds the interstitial ad that the list screen shows before opening a song.
 */
public class AdmobApplication extends Application {
    InterstitialAd mInterstitialAd;

    /**
     * Must run before the three methods below, which use mInterstitialAd without a null check.
     */
    public void createWallAd() {
        mInterstitialAd = new InterstitialAd(this);
    }

    public void requestNewInterstitial() {
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public boolean isAdLoaded() {
        return mInterstitialAd.isLoaded();
    }

    public void displayLoadedAd() {
        mInterstitialAd.show();
    }
}
