package com.belsanex.cn.ganga.helper;

/**
 * The game's listener for the player's login, login failure and logout.
 */
public interface SFOnlineLoginListener
{
  void onLoginFailed(String paramString, Object paramObject);

  void onLoginSuccess(SFOnlineUser paramSFOnlineUser, Object paramObject);

  void onLogout(Object paramObject);
}
