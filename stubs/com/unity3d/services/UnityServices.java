package com.unity3d.services;

/**
 * Stand-in for the Unity services SDK: the kinds of error it reports. The stand-in reports none.
 */
public class UnityServices {
    public enum UnityServicesError {
    }
}
