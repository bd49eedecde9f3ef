/*
 * Builds the SFOnlineUser for the login listener, passing id, userName and token through
 * unchanged.
 */
package com.belsanex.cn.ganga.base;

import android.app.Activity;

import com.belsanex.cn.ganga.helper.SFOnlineUser;

/**
 * Makes the user that a channel hands to the game's login listener.
 */
public final class ISFOnlineUserHoloder
{
  public static SFOnlineUser createUser(Activity activity, String id, String userName, String token)
  {
    return new SFOnlineUser(id, userName, token);
  }
}
