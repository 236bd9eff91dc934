package com.unity3d.services.monetization;

import android.app.Activity;

import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

/**
 * Stand-in for the Unity monetization SDK, an ad service that can't be had here. After initialize
 * every placement is ready with a rewarded video, unless a test's own call to setFilled switches
 * fill off.
 */
public class UnityMonetization {
    private static boolean initialized;
    private static boolean filled = true;

    public enum PlacementContentState {
    }

    public static void initialize(Activity activity, String gameId, IUnityMonetizationListener listener, boolean testMode) {
        initialized = true;
    }

    public static boolean isReady(String placementId) {
        return initialized && filled;
    }

    public static PlacementContent getPlacementContent(String placementId) {
        return new ShowAdPlacementContent(placementId);
    }

    /** For tests only: whether placements get an ad. */
    public static void setFilled(boolean isFilled) {
        filled = isFilled;
    }
}
