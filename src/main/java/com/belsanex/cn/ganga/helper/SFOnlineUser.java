package com.belsanex.cn.ganga.helper;

/**
 * A signed-in player as the game sees it.
 */
public final class SFOnlineUser
{
  private final String id;
  private final String userName;
  private final String token;

  public SFOnlineUser(String paramId, String paramUserName, String paramToken)
  {
    this.id = paramId;
    this.userName = paramUserName;
    this.token = paramToken;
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
