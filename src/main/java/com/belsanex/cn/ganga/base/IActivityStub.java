/*
 * Lifecycle callbacks that a channel receives from the host activity, one method per event. Every
 * method but onNewIntent is handed the activity it concerns, including the application-level init
 * and destroy.
 */
package com.belsanex.cn.ganga.base;

import android.app.Activity;
import android.content.Intent;

/**
 * Lifecycle of the game activity, as the channel framework forwards it to a channel.
 */
public interface IActivityStub
{
  void applicationDestroy(Activity activity);

  void applicationInit(Activity activity);

  void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

  void onCreate(Activity activity);

  void onDestroy(Activity activity);

  void onNewIntent(Intent intent);

  void onPause(Activity activity);

  void onRestart(Activity activity);

  void onResume(Activity activity);

  void onStop(Activity activity);
}
