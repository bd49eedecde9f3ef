/*
 * Restarts the running app on request from Unity. The single instance looks up UnityPlayer's
 * currentActivity and UnitySendMessage by reflection. restart builds a pending launch intent for
 * the app's own package and schedules it with AlarmManager. It then finishes the activity and
 * kills the process, so the alarm starts a fresh instance. Both restart overloads need getActivity
 * to return an activity.
 */
package com.cynotor.restartgame;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Restart {

    private static final String TAG = "restart";

    private Class<?> _unityPlayerClass;
    private Field _unityPlayerActivityField;
    private Method _unitySendMessageMethod;

    public Activity _activity;
    private String gameObject;


    /**
     * Lookup failures are only logged, so the instance exists even outside a Unity player, but
     * getActivity then returns whatever _activity holds.
     */
    private Restart(String gameObject) {
        super();
        this.gameObject = gameObject;

        try {
            _unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer");
            _unityPlayerActivityField = _unityPlayerClass.getField("currentActivity");
            _unitySendMessageMethod = _unityPlayerClass.getMethod("UnitySendMessage", new Class[]{
                    String.class, String.class, String.class});
        } catch (ClassNotFoundException e) {
            Log.i(TAG, "could not find UnityPlayer class: " + e.getMessage());
        } catch (NoSuchFieldException e) {
            Log.i(TAG, "could not find currentActivity field: " + e.getMessage());
        } catch (NoSuchMethodException e) {
            Log.i(TAG, "could not find UnityPlayer class: " + e.getMessage());
        } catch (Exception e) {
            Log.i(TAG, "unkown exception occurred locating getActivity(): " + e.getMessage());
        }

        //初始化 _activity
        getActivity();
    }

    private static Restart _instance = null;

    /**
     * Only the first call creates the instance; its gameObject is kept and later arguments are
     * ignored.
     */
    public static Restart getInstance(String gameObject) {
        if (_instance == null) {
            _instance = new Restart(gameObject);
        }
        return _instance;
    }

    /**
     * Returns null until getInstance has run at least once.
     */
    public static Restart getInstanceInActivity() {
        return _instance;
    }

    public void UnitySendMessage(String function, String parameter) {
        if (_unitySendMessageMethod != null) {
            try {
                _unitySendMessageMethod.invoke(null, gameObject, function, parameter);
            } catch (IllegalArgumentException e) {
                Log.i(TAG, "could not find UnitySendMessage method: " + e.getMessage());
            } catch (IllegalAccessException e) {
                Log.i(TAG, "could not find UnitySendMessage method: " + e.getMessage());
            } catch (InvocationTargetException e) {
                Log.i(TAG, "could not find UnitySendMessage method: " + e.getMessage());
            }
        } else {
            // Without the Unity method, the message is only logged.
            Log.i(TAG, "UnitySendMessage: " + gameObject + ", " + function + ", " + parameter);
        }
    }

    public Activity getActivity() {
        // Cached after the first successful read, so the activity used for restart is the one
        // found first.
        if (_activity == null && _unityPlayerActivityField != null) {
            try {
                _activity = (Activity) _unityPlayerActivityField.get(_unityPlayerClass);
            } catch (IllegalArgumentException e) {
                Log.i(TAG, "error getting currentActivity: " + e.getMessage());
            } catch (IllegalAccessException e) {
                Log.i(TAG, "error getting currentActivity: " + e.getMessage());
            }
        }
        return _activity;
    }


    /**
     * The alarm is set before finish and killProcess. The pending intent is held by the system, so
     * it can still launch the app after this process is gone.
     */
    public void restart() {
        Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage(getActivity().getPackageName());
        PendingIntent restartIntent = PendingIntent.getActivity(getActivity(), 0, intent, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager mgr = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
        // RTC counts wall-clock time and does not wake the device, so a sleeping device relaunches
        // the app only when it wakes after the 2000 ms mark.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 2000, restartIntent); // 2秒钟后重启应用
        getActivity().finish();
        // The process is killed right after finish, without waiting for the activity's teardown to
        // complete.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public void restart(int time) {
        // The delay is in milliseconds, and any non-positive value falls back to 10000. For
        // example, restart(0) or restart(-5) waits 10 seconds, and restart(3000) waits 3 seconds.
        int millis = time > 0 ? time : 10000;
        Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage(getActivity().getPackageName());
        PendingIntent restartIntent = PendingIntent.getActivity(getActivity(), 0, intent, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager mgr = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
        // The same RTC alarm as restart(), but scheduled at the current time plus millis.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + millis, restartIntent); // millis 毫秒后重启应用
        getActivity().finish();
        android.os.Process.killProcess(android.os.Process.myPid());

    }

}
