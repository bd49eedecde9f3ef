/*
 * Each channel login outcome reaches one of these; extra is what the channel passes along,
 * possibly null.
 */
package com.belsanex.cn.ganga.helper;

/**
 * The game's listener for the player's login, login failure and logout.
 */
public interface SFOnlineLoginListener
{
  void onLoginFailed(String message, Object extra);

  void onLoginSuccess(SFOnlineUser user, Object extra);

  void onLogout(Object extra);
}
