package com.unity3d.services;

/**
 * Stand-in for the Unity services SDK's error callback.
 */
public interface IUnityServicesListener {
    void onUnityServicesError(UnityServices.UnityServicesError error, String message);
}
