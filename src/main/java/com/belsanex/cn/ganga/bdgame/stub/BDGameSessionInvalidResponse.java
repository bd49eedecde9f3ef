package com.belsanex.cn.ganga.bdgame.stub;

import android.util.Log;

import com.baidu.gamesdk.IResponse;

final class BDGameSessionInvalidResponse
  implements IResponse
{
  private BDGameUserManager owner;

  BDGameSessionInvalidResponse(BDGameUserManager paramBDGameUserManager)
  {
    this.owner = paramBDGameUserManager;
  }

  @Override
  public final void onResponse(int paramInt, String paramString, Object paramObject)
  {
    // Only code 0 is handled; the flag is cleared before the listener is told.
    if (paramInt == 0)
    {
      Log.w("BDGAME", "SESSION INVALID");
      BDGameUserManager.setLoggedIn(false);
      this.owner.onLogout("SESSION_INVALID");
    }
  }
}
