/*
 * Account operations a channel offers the game. The tests call setUserListener first, since login
 * and logout report their outcome, with extra, through that listener.
 */
package com.belsanex.cn.ganga.base;

import android.app.Activity;

import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;

/**
 * The player's account on a channel; the game's listener is handed in through setUserListener.
 */
public interface IUserManager
{
  void login(Activity activity, Object extra);

  void logout(Activity activity, Object extra);

  void setUserListener(Activity activity, SFOnlineLoginListener listener);
}
