// Stand-in for Google Mobile Ads: the ad events that AdmobAd listens to.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }
}
