// Stand-in for Google Mobile Ads: the reward, which AdmobAd only receives.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
