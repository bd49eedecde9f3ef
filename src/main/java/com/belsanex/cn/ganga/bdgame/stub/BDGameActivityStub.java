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

/**
 * Forwards activity lifecycle events to the Baidu game SDK. onCreate must run first, since
 * analytics and adPage are created there.
 */
public final class BDGameActivityStub implements IActivityStub
{
  // class name kept as character codes
  private static final byte[] REQUIRED_CLASS_NAME = {99, 111, 109, 46, 115, 110, 111, 119, 102, 105, 115, 104, 46, 99, 110, 46, 103, 97,
      110, 103, 97, 46, 98, 97, 115, 101, 46, 73, 73, 110, 105, 116, 76, 105, 115, 116, 101, 110, 101, 114};
  private static Handler mainHandler = null;
  ActivityAdPage adPage;
  ActivityAnalytics analytics;

  @Override
  public final void applicationDestroy(Activity paramActivity)
  {
  }

  @Override
  public final void applicationInit(Activity paramActivity)
  {
  }

  @Override
  public final void onActivityResult(Activity paramActivity, int paramInt1, int paramInt2, Intent paramIntent)
  {
  }

  @Override
  public final void onCreate(Activity paramActivity)
  {
    // Login state is cleared before init, because the init callback shows the float view only when
    // logged in.
    BDGameUserManager.setLoggedIn(false);
    BDGameSDKSetting localBDGameSDKSetting = new BDGameSDKSetting();
    localBDGameSDKSetting.setAppID(Integer.valueOf(BDGameConfig.getInstance().appId));
    localBDGameSDKSetting.setAppKey(BDGameConfig.getInstance().appKey);
    localBDGameSDKSetting.setDomain(BDGameSDKSetting.Domain.RELEASE);
    // Orientation 0 means landscape; any other value gives portrait.
    BDGameSDKSetting.Orientation localOrientation = BDGameConfig.getInstance().orientation == 0
        ? BDGameSDKSetting.Orientation.LANDSCAPE : BDGameSDKSetting.Orientation.PORTRAIT;
    localBDGameSDKSetting.setOrientation(localOrientation);
    Log.w("BDGAME", "oriDKSDKSupport = " + BDGameConfig.getInstance().oriDkSdkSupport);
    // Only the value 1 turns on the old settings; any other value skips them.
    if (BDGameConfig.getInstance().oriDkSdkSupport == 1)
    {
      String str1 = BDGameConfig.getInstance().oldDkAppId;
      String str2 = BDGameConfig.getInstance().oldDkAppKey;
      BDGameSDK.oldDKSdkSetting(str1, str2);
    }
    BDGameSDK.init(paramActivity, localBDGameSDKSetting, new BDGameInitResponse(this, paramActivity));
    this.analytics = new ActivityAnalytics(paramActivity);
    this.adPage = new ActivityAdPage(paramActivity, new BDGameAdPageListener());
  }

  @Override
  public final void onDestroy(Activity paramActivity)
  {
    this.adPage.onDestroy();
  }

  @Override
  public final void onNewIntent(Intent paramIntent)
  {
  }

  @Override
  public final void onPause(Activity paramActivity)
  {
    Log.w("BDGAME", "SDK baidu onPause");
    this.analytics.onPause();
    this.adPage.onPause();
    BDGameSDK.onPause(paramActivity);
  }

  @Override
  public final void onRestart(Activity paramActivity)
  {
  }

  @Override
  public final void onResume(Activity paramActivity)
  {
    // The handler is static and bound to the main looper, so all instances share it.
    if (mainHandler == null)
      mainHandler = new Handler(paramActivity.getApplication().getMainLooper());
    // Each resume posts a new runnable 1500 ms later; earlier ones are not cancelled, so quick
    // repeated resumes queue several.
    mainHandler.postDelayed(new BDGameResumeRunnable(this, paramActivity), 1500L);
    BDGameSDK.onResume(paramActivity);
  }

  @Override
  public final void onStop(Activity paramActivity)
  {
    this.adPage.onStop();
  }

  /**
   * True only if the class named by REQUIRED_CLASS_NAME loads through the activity's class loader;
   * any exception gives false and a warning.
   */
  static boolean isRequiredClassPresent(Activity paramActivity)
  {
    try
    {
      if (paramActivity.getClassLoader().loadClass(IUtils.bytesToString(REQUIRED_CLASS_NAME)) != null)
        return true;
    }
    catch (Exception localException)
    {
      Log.w("BDGAME", IUtils.bytesToString(REQUIRED_CLASS_NAME) + " not found");
    }
    return false;
  }
}
