/*
 * Receives the SDK init result for BDGameActivityStub. For both outcomes, the init listener is
 * notified only when the required class loads and a listener exists. On success it also fetches
 * announcements when the config asks for that, and shows the float view if a user is already
 * logged in.
 */
package com.belsanex.cn.ganga.bdgame.stub;

import android.app.Activity;
import android.util.Log;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;
import com.belsanex.cn.ganga.bdgame.config.BDGameConfig;

final class BDGameInitResponse
  implements IResponse
{
  private final Activity activity;
  private BDGameActivityStub owner;

  BDGameInitResponse(BDGameActivityStub owner, Activity activity)
  {
    this.owner = owner;
    this.activity = activity;
  }

  @Override
  public final void onResponse(int resultCode, String resultDesc, Object extraData)
  {
    switch (resultCode) {
    case 0:
      Log.e("BDGAME", "init success");
      // Both checks must pass; otherwise init success is not reported to anyone.
      if ((BDGameActivityStub.isRequiredClassPresent(this.activity)) && (InitListenerFactory.getInitListener() != null))
        InitListenerFactory.getInitListener().onResponse("success", "");
      // Only announcement mode 0 fetches the announcement from this callback.
      if (BDGameConfig.getInstance().announcementMode == 0)
      {
        BDGameSDK.getAnnouncementInfo(this.activity);
        Log.e("BDGAME", "初始化接口中调用百度公告接口");
      }
      // onCreate clears this flag before init, so it is true here only if a login succeeded in the
      // meantime.
      if (BDGameUserManager.isLoggedIn())
        BDGameSDK.showFloatView(this.activity);
      return;
    default:
      Log.e("BDGAME", "init Fail ");
      if ((BDGameActivityStub.isRequiredClassPresent(this.activity)) && (InitListenerFactory.getInitListener() != null))
        InitListenerFactory.getInitListener().onResponse("fail", "");
      return;
    }
  }
}
