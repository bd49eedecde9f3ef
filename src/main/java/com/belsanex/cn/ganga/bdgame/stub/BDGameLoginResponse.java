/*
 * Turns the SDK login result into calls on BDGameUserManager. On success it builds an SFOnlineUser
 * from the SDK uid and token and reports it with the caller's extra. It then shows the float view
 * and sets the shared login flag.
 */
package com.belsanex.cn.ganga.bdgame.stub;

import android.app.Activity;
import android.util.Log;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;
import com.belsanex.cn.ganga.base.ISFOnlineUserHoloder;
import com.belsanex.cn.ganga.helper.SFOnlineUser;

final class BDGameLoginResponse
  implements IResponse
{
  private final Activity activity;
  private final Object loginExtra;
  private BDGameUserManager owner;

  BDGameLoginResponse(BDGameUserManager owner, Activity activity, Object loginExtra)
  {
    this.owner = owner;
    this.activity = activity;
    this.loginExtra = loginExtra;
  }

  @Override
  public final void onResponse(int resultCode, String resultDesc, Object extraData)
  {
    switch (resultCode)
    {
    // -20 is reported as a user cancel and carries the caller's extra. Any other nonzero code
    // falls to default, which reports "fail" with a null extra.
    case -20:
      Log.e("BDGAME", "LOGIN_CANCEL");
      this.owner.onLoginFailed("user cancel", this.loginExtra);
      return;
    case 0:
      String uid = BDGameSDK.getLoginUid();
      String token = BDGameSDK.getLoginAccessToken() + "_V113";
      // The uid fills both id arguments, matching the account-switch path.
      SFOnlineUser user = ISFOnlineUserHoloder.createUser(this.activity, uid, uid, token);
      Log.e("BDGAME", "onLoginSuccess");
      this.owner.onLoginSuccess(user, this.loginExtra);
      BDGameSDK.showFloatView(this.activity);
      BDGameUserManager.setLoggedIn(true);
      return;
    default:
      this.owner.onLoginFailed("fail", null);
      return;
    }
  }
}
