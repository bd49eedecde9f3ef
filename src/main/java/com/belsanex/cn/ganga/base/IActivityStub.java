package com.belsanex.cn.ganga.base;

import android.app.Activity;
import android.content.Intent;

/**
 * Lifecycle of the game activity, as the channel framework forwards it to a channel.
 */
public interface IActivityStub
{
  void applicationDestroy(Activity paramActivity);

  void applicationInit(Activity paramActivity);

  void onActivityResult(Activity paramActivity, int paramInt1, int paramInt2, Intent paramIntent);

  void onCreate(Activity paramActivity);

  void onDestroy(Activity paramActivity);

  void onNewIntent(Intent paramIntent);

  void onPause(Activity paramActivity);

  void onRestart(Activity paramActivity);

  void onResume(Activity paramActivity);

  void onStop(Activity paramActivity);
}
