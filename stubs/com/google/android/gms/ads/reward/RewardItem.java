package com.google.android.gms.ads.reward;

/**
 * Stand-in for the ads SDK's reward: the amount a watched ad gives.
 */
public interface RewardItem {
    int getAmount();
}
