/*
 * Reacts to the SDK's session-invalid callback: only result code 0 clears the shared login flag
 * and reports a logout through BDGameUserManager; any other code is ignored.
 */
package com.belsanex.cn.ganga.bdgame.stub;

import android.util.Log;

import com.baidu.gamesdk.IResponse;

final class BDGameSessionInvalidResponse
  implements IResponse
{
  private BDGameUserManager owner;

  BDGameSessionInvalidResponse(BDGameUserManager owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onResponse(int resultCode, String resultDesc, Object extraData)
  {
    if (resultCode == 0)
    {
      Log.w("BDGAME", "SESSION INVALID");
      BDGameUserManager.setLoggedIn(false);
      this.owner.onLogout("SESSION_INVALID");
    }
  }
}
