// Stand-in for Baidu's game SDK (not served by any registry): the analytics service, which only logs.
package com.baidu.gamesdk;

import android.app.Activity;
import android.util.Log;

public class ActivityAnalytics {
    public ActivityAnalytics(Activity activity) { Log.i("ActivityAnalytics", "created"); }
    public void onPause() { Log.i("ActivityAnalytics", "onPause"); }
    public void onResume() { Log.i("ActivityAnalytics", "onResume"); }
}
