/*
 * Resumes analytics and then the ad page through the owning BDGameActivityStub's fields; the tests
 * see both only 1500 ms after onResume, while the SDK resumes at once.
 */
package com.belsanex.cn.ganga.bdgame.stub;

import android.app.Activity;

/**
 * Posted by onResume: resumes what onPause paused, analytics and the ad page.
 */
final class BDGameResumeRunnable
  implements Runnable
{
  private BDGameActivityStub owner;

  BDGameResumeRunnable(BDGameActivityStub owner, Activity activity)
  {
    this.owner = owner;
  }

  @Override
  public final void run()
  {
    this.owner.analytics.onResume();
    this.owner.adPage.onResume();
  }
}
