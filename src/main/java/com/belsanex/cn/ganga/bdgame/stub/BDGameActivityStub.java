/*
 * Connects an activity's lifecycle to the Baidu game SDK. onCreate builds a BDGameSDKSetting from
 * BDGameConfig, starts SDK init with a BDGameInitResponse callback, and creates the analytics and
 * ad-page helpers. onPause, onStop and onDestroy later forward to those helpers. onResume posts a
 * BDGameResumeRunnable 1.5 seconds later on a shared main-looper Handler, then forwards resume to
 * the SDK. isRequiredClassPresent lets the init callback check that the class named by
 * REQUIRED_CLASS_NAME can be loaded before it notifies the init listener.
 */
package com.belsanex.cn.ganga.bdgame.stub;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.baidu.gamesdk.ActivityAdPage;
import com.baidu.gamesdk.ActivityAnalytics;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.belsanex.cn.ganga.base.IActivityStub;
import com.belsanex.cn.ganga.base.IUtils;
import com.belsanex.cn.ganga.bdgame.config.BDGameConfig;

public final class BDGameActivityStub implements IActivityStub
{
  // class name kept as character codes
  private static final byte[] REQUIRED_CLASS_NAME = {99, 111, 109, 46, 115, 110, 111, 119, 102, 105, 115, 104, 46, 99, 110, 46, 103, 97,
      110, 103, 97, 46, 98, 97, 115, 101, 46, 73, 73, 110, 105, 116, 76, 105, 115, 116, 101, 110, 101, 114};
  /**
   * Static, so every instance shares one Handler bound to the application's main looper; it is
   * created lazily on the first resume.
   */
  private static Handler mainHandler = null;
  /**
   * Assigned only in onCreate, and onDestroy, onPause and onStop dereference it, so onCreate must
   * run before any of them.
   */
  ActivityAdPage adPage;
  ActivityAnalytics analytics;

  @Override
  public final void applicationDestroy(Activity activity)
  {
  }

  @Override
  public final void applicationInit(Activity activity)
  {
  }

  @Override
  public final void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data)
  {
  }

  @Override
  public final void onCreate(Activity activity)
  {
    // Clears the shared login flag before init, so the init callback shows the float view only if
    // a login succeeds after this point.
    BDGameUserManager.setLoggedIn(false);
    BDGameSDKSetting setting = new BDGameSDKSetting();
    setting.setAppID(Integer.valueOf(BDGameConfig.getInstance().appId));
    setting.setAppKey(BDGameConfig.getInstance().appKey);
    setting.setDomain(BDGameSDKSetting.Domain.RELEASE);
    // A config value of 0 selects landscape; any other value selects portrait.
    BDGameSDKSetting.Orientation orientation = BDGameConfig.getInstance().orientation == 0
        ? BDGameSDKSetting.Orientation.LANDSCAPE : BDGameSDKSetting.Orientation.PORTRAIT;
    setting.setOrientation(orientation);
    Log.w("BDGAME", "oriDKSDKSupport = " + BDGameConfig.getInstance().oriDkSdkSupport);
    // Only the value 1 passes the old app id and key to the SDK, and that happens before init is
    // called.
    if (BDGameConfig.getInstance().oriDkSdkSupport == 1)
    {
      BDGameSDK.oldDKSdkSetting(BDGameConfig.getInstance().oldDkAppId, BDGameConfig.getInstance().oldDkAppKey);
    }
    BDGameSDK.init(activity, setting, new BDGameInitResponse(this, activity));
    this.analytics = new ActivityAnalytics(activity);
    this.adPage = new ActivityAdPage(activity, new BDGameAdPageListener());
  }

  @Override
  public final void onDestroy(Activity activity)
  {
    this.adPage.onDestroy();
  }

  @Override
  public final void onNewIntent(Intent intent)
  {
  }

  @Override
  public final void onPause(Activity activity)
  {
    Log.w("BDGAME", "SDK baidu onPause");
    this.analytics.onPause();
    this.adPage.onPause();
    BDGameSDK.onPause(activity);
  }

  @Override
  public final void onRestart(Activity activity)
  {
  }

  @Override
  public final void onResume(Activity activity)
  {
    if (mainHandler == null)
      mainHandler = new Handler(activity.getApplication().getMainLooper());
    // A new runnable is posted on every resume, so two resumes within 1500 ms leave two runnables
    // queued.
    mainHandler.postDelayed(new BDGameResumeRunnable(this, activity), 1500L);
    BDGameSDK.onResume(activity);
  }

  @Override
  public final void onStop(Activity activity)
  {
    this.adPage.onStop();
  }

  static boolean isRequiredClassPresent(Activity activity)
  {
    try
    {
      // loadClass throws when the class cannot be loaded, which lands in the catch, so the result
      // is true only when loading succeeds.
      if (activity.getClassLoader().loadClass(IUtils.bytesToString(REQUIRED_CLASS_NAME)) != null)
        return true;
    }
    catch (Exception e)
    {
      Log.w("BDGAME", IUtils.bytesToString(REQUIRED_CLASS_NAME) + " not found");
    }
    return false;
  }
}
