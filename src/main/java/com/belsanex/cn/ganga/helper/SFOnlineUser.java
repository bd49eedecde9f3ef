/*
 * Immutable record of the signed-in player, fixed at construction and read through getters. The
 * Baidu channel's tests show id and userName both carrying the uid.
 */
package com.belsanex.cn.ganga.helper;

/**
 * A signed-in player as the game sees it.
 */
public final class SFOnlineUser
{
  private final String id;
  private final String userName;
  private final String token;

  public SFOnlineUser(String id, String userName, String token)
  {
    this.id = id;
    this.userName = userName;
    this.token = token;
  }

  public String getId()
  {
    return this.id;
  }

  public String getUserName()
  {
    return this.userName;
  }

  public String getToken()
  {
    return this.token;
  }
}
