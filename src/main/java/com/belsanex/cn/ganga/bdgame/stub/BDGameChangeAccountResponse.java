/*
 * Handles the SDK's floating-window account-switch result for a BDGameUserManager. On success it
 * reports a logout of the old user, marks a switch as in progress and reports the new user as
 * logged in. Any other result code is reported as a login failure.
 */
package com.belsanex.cn.ganga.bdgame.stub;

import android.util.Log;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;
import com.belsanex.cn.ganga.base.ISFOnlineUserHoloder;
import com.belsanex.cn.ganga.helper.SFOnlineUser;

final class BDGameChangeAccountResponse
  implements IResponse
{
  private BDGameUserManager owner;

  BDGameChangeAccountResponse(BDGameUserManager owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onResponse(int resultCode, String resultDesc, Object extraData)
  {
    // Code 0 is success. -21 leaves the switch and reaches the generic "fail" report below. Any
    // other code is reported as a user cancel.
    switch (resultCode)
    {
    default:
      Log.w("BDGAME", "change account login cancel");
      this.owner.onLoginFailed("user cancel", "logout cancel");
      return;
    case 0:
      this.owner.onLogout("onLogout");
      // Set after onLogout, so the next login() call only clears this flag and does not open the
      // SDK login screen again.
      this.owner.switchingAccount = true;
      Log.w("BDGAME", "change account login success");
      String uid = BDGameSDK.getLoginUid();
      String token = BDGameSDK.getLoginAccessToken() + "_V113";
      // The SDK uid is passed for both id arguments of createUser.
      SFOnlineUser user = ISFOnlineUserHoloder.createUser(this.owner.activity, uid, uid, token);
      this.owner.onLoginSuccess(user, "logout success");
      BDGameUserManager.setLoggedIn(true);
      BDGameSDK.showFloatView(this.owner.activity);
      return;
    case -21:
    }
    Log.w("BDGAME", "change account login fail");
    this.owner.onLoginFailed("fail", "logout fail");
  }
}
