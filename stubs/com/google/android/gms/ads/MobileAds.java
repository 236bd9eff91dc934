package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

/**
 * Stand-in for the mobile ads SDK, which is an ad service and can't be had here. Its ads are
 * filled unless a test's own call to setFilled switches fill off.
 */
public class MobileAds {
    static boolean filled = true;

    public static void initialize(Context context, String applicationId) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }

    /** For tests only: whether a later loadAd gets an ad. */
    public static void setFilled(boolean isFilled) {
        filled = isFilled;
    }

    public static boolean isFilled() {
        return filled;
    }
}
