// Stand-in for Baidu's game SDK (not served by any registry): the ad page, an ad service that is not
// rebuilt; it only logs.
package com.baidu.gamesdk;

import android.app.Activity;
import android.util.Log;

public class ActivityAdPage {
    public interface Listener {
    }

    public ActivityAdPage(Activity activity, Listener listener) { Log.i("ActivityAdPage", "created"); }
    public void onPause() { Log.i("ActivityAdPage", "onPause"); }
    public void onResume() { Log.i("ActivityAdPage", "onResume"); }
    public void onStop() { Log.i("ActivityAdPage", "onStop"); }
    public void onDestroy() { Log.i("ActivityAdPage", "onDestroy"); }
}
