// Stand-in for the Unity engine's UnityPlayer (not rebuilt): the members that the plug-ins find by
// reflection. The host sets currentActivity; UnitySendMessage only logs what it got.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
    public static Activity currentActivity;

    /**
     * Unity delivers message to method on gameObject.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("UnityPlayer", "UnitySendMessage " + gameObject + " " + method + " " + message);
    }
}
