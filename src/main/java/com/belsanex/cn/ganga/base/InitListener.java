/*
 * Receives a channel's init outcome: result is the word, message the detail.
 */
package com.belsanex.cn.ganga.base;

/**
 * The game's listener for a channel's init result ("success" or "fail").
 */
public interface InitListener
{
  void onResponse(String result, String message);
}
