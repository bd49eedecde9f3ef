package com.belsanex.cn.ganga.bdgame.stub;

import android.util.Log;

import com.baidu.gamesdk.ActivityAdPage;

final class BDGameAdPageListener
  implements ActivityAdPage.Listener
{
  @Override
  public final void onClose()
  {
    Log.w("BDGAME", "ad page closed");
  }
}
