// Stand-in for Baidu's game SDK, a sign-in service that is not rebuilt here. Each call logs what it
// got under the tag "BDGameSDK". It signs nobody in by itself: the player's side (the SDK's own
// screens) is played by a caller through answerLogin, changeAccount and expireSession.
package com.baidu.gamesdk;

import android.app.Activity;
import android.util.Log;

public class BDGameSDK {
    private static final String TAG = "BDGameSDK";
    /** Init's answer for a setting without an app id or key. */
    private static final int INIT_FAIL = -10;

    private static IResponse loginListener, changeAccountListener, sessionInvalidListener;
    private static String uid, token;

    public static void init(Activity activity, BDGameSDKSetting setting, IResponse listener) {
        Log.i(TAG, "init " + setting.appId + " " + setting.appKey + " " + setting.domain + " " + setting.orientation);
        boolean ok = setting.appId > 0 && setting.appKey != null && !setting.appKey.isEmpty();
        listener.onResponse(ok ? 0 : INIT_FAIL, ok ? "init success" : "init fail", null);
    }

    public static void oldDKSdkSetting(String appId, String appKey) { Log.i(TAG, "oldDKSdkSetting " + appId + " " + appKey); }

    public static void login(IResponse listener) {
        Log.i(TAG, "login");
        loginListener = listener;
    }

    public static void logout() {
        Log.i(TAG, "logout");
        uid = null;
        token = null;
    }

    public static String getLoginUid() { return uid; }
    public static String getLoginAccessToken() { return token; }

    public static void showFloatView(Activity activity) { Log.i(TAG, "showFloatView"); }
    public static void closeFloatView(Activity activity) { Log.i(TAG, "closeFloatView"); }
    public static void getAnnouncementInfo(Activity activity) { Log.i(TAG, "getAnnouncementInfo"); }
    public static void onPause(Activity activity) { Log.i(TAG, "onPause"); }
    public static void onResume(Activity activity) { Log.i(TAG, "onResume"); }

    public static void setSuspendWindowChangeAccountListener(IResponse listener) {
        Log.i(TAG, "setSuspendWindowChangeAccountListener");
        changeAccountListener = listener;
    }

    public static void setSessionInvalidListener(IResponse listener) {
        Log.i(TAG, "setSessionInvalidListener");
        sessionInvalidListener = listener;
    }

    /** The player answers the pending login; on 0 the account's uid and token are kept. */
    public static void answerLogin(int code, String newUid, String newToken) {
        answer(loginListener, code, newUid, newToken);
        loginListener = null;
    }

    /** The player changes account from the float window. */
    public static void changeAccount(int code, String newUid, String newToken) {
        answer(changeAccountListener, code, newUid, newToken);
    }

    /** The session ends on the SDK's side. */
    public static void expireSession(int code) {
        Log.i(TAG, "session invalid " + code);
        sessionInvalidListener.onResponse(code, null, null);
    }

    private static void answer(IResponse listener, int code, String newUid, String newToken) {
        Log.i(TAG, "answer " + code + " " + newUid + " " + newToken);
        if (code == 0) {
            uid = newUid;
            token = newToken;
        }
        listener.onResponse(code, null, null);
    }
}
