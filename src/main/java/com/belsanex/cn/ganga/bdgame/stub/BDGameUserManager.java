/*
 * Drives login and logout through the Baidu SDK and relays login events to one
 * SFOnlineLoginListener. setUserListener should run first, because it stores the listener and
 * registers the account-switch and session-invalid callbacks. Those callbacks and the login
 * callback all report back through this object. The static loggedIn flag is shared with the
 * activity stub and the response classes.
 */
package com.belsanex.cn.ganga.bdgame.stub;

import android.app.Activity;
import android.util.Log;

import com.baidu.gamesdk.BDGameSDK;
import com.belsanex.cn.ganga.base.IUserManager;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;
import com.belsanex.cn.ganga.helper.SFOnlineUser;

public final class BDGameUserManager
  implements IUserManager, SFOnlineLoginListener
{
  /**
   * Static, so one flag is shared by all instances; setLoggedIn and logout write it, and
   * isLoggedIn reads it.
   */
  public static boolean loggedIn = false;
  /**
   * Stored by login and read by BDGameChangeAccountResponse, which is why it is package-visible;
   * null until login runs.
   */
  Activity activity;
  private SFOnlineLoginListener listener;
  public boolean switchingAccount = false;

  public static boolean isLoggedIn()
  {
    return loggedIn;
  }

  @Override
  public final void login(Activity activity, Object extra)
  {
    this.activity = activity;
    // After a floating-window switch the new user has already been reported, so this call only
    // consumes the flag and does not open the SDK login.
    if (!this.switchingAccount)
    {
      Log.e("BDGAME", "登录");
      BDGameSDK.login(new BDGameLoginResponse(this, activity, extra));
      return;
    }
    Log.e("BDGAME", "切换");
    this.switchingAccount = false;
  }

  @Override
  public final void logout(Activity activity, Object extra)
  {
    loggedIn = false;
    BDGameSDK.closeFloatView(activity);
    BDGameSDK.logout();
    // The logout is reported to the listener with the caller's extra only after the float view is
    // closed and the SDK session is ended.
    onLogout(extra);
  }

  @Override
  public final void onLoginFailed(String message, Object extra)
  {
    // With no listener set, events are dropped silently.
    if (this.listener != null)
      this.listener.onLoginFailed(message, extra);
  }

  @Override
  public final void onLoginSuccess(SFOnlineUser user, Object extra)
  {
    if (this.listener != null)
      this.listener.onLoginSuccess(user, extra);
  }

  @Override
  public final void onLogout(Object extra)
  {
    if (this.listener != null)
      this.listener.onLogout(extra);
  }

  public static void setLoggedIn(boolean value)
  {
    loggedIn = value;
  }

  @Override
  public final void setUserListener(Activity activity, SFOnlineLoginListener listener)
  {
    this.listener = listener;
    BDGameSDK.setSuspendWindowChangeAccountListener(new BDGameChangeAccountResponse(this));
    BDGameSDK.setSessionInvalidListener(new BDGameSessionInvalidResponse(this));
  }
}
