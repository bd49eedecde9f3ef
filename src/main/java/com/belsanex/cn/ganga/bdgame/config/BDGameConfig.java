/*
 * Loads bdgame.properties from the classpath root on the first getInstance call and keeps one
 * shared config object. Later calls return that same object, and its fields are public and
 * writable, so a value changed by any caller is seen by every caller, as the tests rely on.
 */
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

  /**
   * A missing integer key falls back to "0", but a present non-numeric value makes parseInt throw
   * out of getInstance, leaving instance null so the next call tries again.
   */
  private BDGameConfig(Properties properties)
  {
    this.appId = properties.getProperty("appId");
    this.appKey = properties.getProperty("appKey");
    this.orientation = Integer.parseInt(properties.getProperty("orientation", "0"));
    this.oriDkSdkSupport = Integer.parseInt(properties.getProperty("oriDkSdkSupport", "0"));
    this.oldDkAppId = properties.getProperty("oldDkAppId");
    this.oldDkAppKey = properties.getProperty("oldDkAppKey");
    this.announcementMode = Integer.parseInt(properties.getProperty("announcementMode", "0"));
  }

  public static synchronized BDGameConfig getInstance()
  {
    if (instance == null)
    {
      Properties properties = new Properties();
      // A missing resource gives a null stream, which load rejects, so that case also ends in the
      // IllegalStateException below.
      try (InputStream in = BDGameConfig.class.getResourceAsStream("/bdgame.properties"))
      {
        properties.load(in);
      }
      catch (Exception e)
      {
        throw new IllegalStateException("bdgame.properties can't be read", e);
      }
      instance = new BDGameConfig(properties);
    }
    return instance;
  }
}
