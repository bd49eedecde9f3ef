package com.belsanex.cn.ganga.bdgame.config;

import java.io.InputStream;
import java.util.Properties;

/**
 * The channel's settings, read once from bdgame.properties; its keys are named as the fields.
 */
public final class BDGameConfig
{
  private static BDGameConfig instance = null;
  public String appId;
  public String appKey;
  public int orientation;
  public int oriDkSdkSupport;
  public String oldDkAppId;
  public String oldDkAppKey;
  public int announcementMode;

  private BDGameConfig(Properties paramProperties)
  {
    this.appId = paramProperties.getProperty("appId");
    this.appKey = paramProperties.getProperty("appKey");
    this.orientation = Integer.parseInt(paramProperties.getProperty("orientation", "0"));
    this.oriDkSdkSupport = Integer.parseInt(paramProperties.getProperty("oriDkSdkSupport", "0"));
    this.oldDkAppId = paramProperties.getProperty("oldDkAppId");
    this.oldDkAppKey = paramProperties.getProperty("oldDkAppKey");
    this.announcementMode = Integer.parseInt(paramProperties.getProperty("announcementMode", "0"));
  }

  public static synchronized BDGameConfig getInstance()
  {
    if (instance == null)
    {
      Properties localProperties = new Properties();
      try (InputStream localInputStream = BDGameConfig.class.getResourceAsStream("/bdgame.properties"))
      {
        localProperties.load(localInputStream);
      }
      catch (Exception localException)
      {
        throw new IllegalStateException("bdgame.properties can't be read", localException);
      }
      instance = new BDGameConfig(localProperties);
    }
    return instance;
  }
}
