package com.unity3d.ads;

/**
 * Stand-in for the Unity ads SDK, an ad service that can't be had here: how a shown ad ended.
 */
public class UnityAds {
    public enum FinishState {
        COMPLETED
    }
}
