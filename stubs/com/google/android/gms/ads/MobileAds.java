// Stand-in for Google Mobile Ads: start-up does nothing; the one
// rewarded video instance loads at once through the main Looper and shows a plain green
// full-screen placeholder whose closing counts as watched to the end.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class MobileAds {
    private static Video video;

    public static void initialize(Context context, String appId) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        if (video == null) {
            video = new Video();
        }
        video.context = context;
        return video;
    }

    private static class Video implements RewardedVideoAd {
        private Context context;
        private RewardedVideoAdListener listener;

        @Override
        public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
            this.listener = listener;
        }

        @Override
        public void loadAd(String adUnitId, AdRequest request) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onRewardedVideoAdLoaded());
        }

        @Override
        public void show() {
            InterstitialAd.showPlaceholder(context, Color.rgb(46, 125, 50), () -> {
                listener.onRewardedVideoCompleted();
                listener.onRewardedVideoAdClosed();
            });
        }
    }
}
