package com.unity3d.services.monetization.placementcontent.core;

/**
 * Stand-in for the Unity monetization SDK's content of a placement.
 */
public class PlacementContent {
    protected final String placementId;
    private final String type;

    public PlacementContent(String placementId, String type) {
        this.placementId = placementId;
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
