/*
 * An empty implementation of the ad page's listener, overriding nothing.
 */
package com.belsanex.cn.ganga.bdgame.stub;

import com.baidu.gamesdk.ActivityAdPage;

final class BDGameAdPageListener
  implements ActivityAdPage.Listener
{
}
