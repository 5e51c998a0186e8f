/*
 * Wraps Google Mobile Ads banner, interstitial and rewarded video ads, and acts as the event
 * listener for the interstitial and rewarded video. initAd must run first. Each load method is
 * skipped until the initialization runnable has set inited, and each builds its ad object on the
 * UI thread through Utils.runOnUiThread. Load callbacks set availability flags that the has
 * methods report, and closing a shown interstitial or rewarded video calls the native
 * Utils.adComplete.
 */
package utils;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class AdmobAd extends AdListener implements RewardedVideoAdListener {
    private AdView banner;
    private RewardedVideoAd video;
    private InterstitialAd fullBanner;
    /**
     * Set when the interstitial finishes loading and cleared when it closes; hasFullBannerAd
     * returns it.
     */
    private boolean hasInterstitial=false;
    /**
     * Set when the rewarded video loads and cleared when it closes; hasRewardAd returns it.
     */
    private boolean hasVideo=false;
    /**
     * Set only inside the UI-thread runnable in initAd, so loads requested before that runnable
     * has run are dropped.
     */
    private boolean inited=false;
    /**
     * Read by onRewardedVideoAdClosed to decide whether to report completion;
     * onRewardedVideoCompleted and both show methods set it, and no code in this class clears it.
     */
    private boolean watchVideoFinished=false;

    // AdListener start
    @Override
    public void onAdClosed() {
        // Only the interstitial registers this object as its AdListener, so this callback comes
        // from closing the interstitial.
        hasInterstitial=false;
        Utils.adComplete();
    }

    @Override
    public void onAdLoaded() {
        hasInterstitial=true;
    }
    // AdListener end

    // RewardedVideoAdListener start
    @Override
    public void onRewardedVideoAdClosed() {
        hasVideo=false;
        // A rewarded video closed before this flag was set does not call adComplete.
        if (watchVideoFinished){
            Utils.adComplete();
        }
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errCode) {
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        hasVideo=true;
    }

    @Override
    public void onRewarded(RewardItem item) {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoCompleted() {
        watchVideoFinished=true;
    }
    // RewardedVideoAdListener end

        public void initAd(final String appID){
            if (!inited){
                // Activity.runOnUiThread runs the action at once when called on the UI thread, and
                // otherwise queues it, leaving inited false for now.
                Utils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MobileAds.initialize(Utils.mContext, appID);
                        inited=true;
                    }
                });
                // Clearing these references makes the next load calls create fresh ad objects.
                banner=null;
                video=null;
                fullBanner=null;
            }
        }

    public void loadBanner(final String bannerID) {
        // Only one banner is created. Later calls do nothing while the reference is set.
        if (inited && banner==null){
            Utils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    banner=new AdView(Utils.mContext);
                    final AdRequest adRequest = new AdRequest.Builder().build();
                    banner.setAdUnitId(bannerID);
                    banner.setAdSize(AdSize.BANNER);
                    banner.loadAd(adRequest);
                    // The banner is added to the activity's content view, wrap-sized and anchored
                    // bottom-center, over the existing layout.
                    ViewGroup v = Utils.mContext.getWindow().getDecorView().findViewById(android.R.id.content);
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER);
                    v.addView(banner, lp);
                }
            });
        }
    }

    public void loadReward(final String videoID) {
        if (inited){
            Utils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The rewarded video instance is fetched and given this listener only once,
                    // and each call requests a new video into it.
                    if (video==null){
                        video=MobileAds.getRewardedVideoAdInstance(Utils.mContext);
                        video.setRewardedVideoAdListener(AdmobAd.this);
                    }
                    video.loadAd(videoID, new AdRequest.Builder().build());
                }
            });
        }
    }

    public void loadFullBanner(final String fullBannerID) {
        if (inited){
            Utils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The interstitial object and its unit id are set once. Each call requests
                    // a new ad.
                    if (fullBanner==null){
                        fullBanner=new InterstitialAd(Utils.mContext);
                        fullBanner.setAdListener(AdmobAd.this);
                        fullBanner.setAdUnitId(fullBannerID);
                    }
                    AdRequest adRequest = new AdRequest.Builder().build();
                    fullBanner.loadAd(adRequest);
                }
            });
        }
    }

    public void showBanner() {
        if (banner!=null) {
            Utils.runOnUiThread(new Runnable() {
                @Override
                public void run() {banner.setVisibility(View.VISIBLE);}
            });
        }
    }
   public void showFullBannerAd() {
        if (inited){
            Utils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    fullBanner.show();
                    // Setting this flag means that if a rewarded video later closes,
                    // onRewardedVideoAdClosed will call adComplete.
                    watchVideoFinished=true;
                }
            });
        }
    }

    public boolean hasFullBannerAd() {
        // False until onAdLoaded fires, and false again after onAdClosed, so callers should check
        // it before showFullBannerAd.
        return hasInterstitial;
    }

    public boolean hasRewardAd() {
        return hasVideo;
    }

    public void showRewardAd() {
        if (inited){
            Utils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // show is called without checking hasVideo, so callers should check
                    // hasRewardAd first.
                    video.show();
                    watchVideoFinished=true;
                }
            });
        }
    }

    public void hideBanner() {
        if (banner!=null){
            Utils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    banner.setVisibility(View.GONE);
                }
            });
        }
    }


}
