/*
 * Process-wide holder for the game's InitListener, read when the channel's init answers.
 */
package com.belsanex.cn.ganga.bdgame.stub;

import com.belsanex.cn.ganga.base.InitListener;

/**
 * Holds the init listener that the game hands in; BDGameInitResponse tells it the init result.
 */
public final class InitListenerFactory
{
  /**
   * Null until the game sets it; being static, one listener serves the whole process and a second
   * set replaces the first.
   */
  private static InitListener initListener = null;

  public static InitListener getInitListener()
  {
    return initListener;
  }

  public static void setInitListener(InitListener listener)
  {
    initListener = listener;
  }
}
