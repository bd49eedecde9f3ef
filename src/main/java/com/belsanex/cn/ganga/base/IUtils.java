/*
 * Turns a byte array into Arrays.toString's bracketed list of numbers, such as "[1, 2]", never
 * into decoded text.
 */
package com.belsanex.cn.ganga.base;

import java.util.Arrays;

/**
 * By this project's rule, names kept as character codes stay hidden: bytesToString gives the
 * array's listing of codes, not the text that they spell, so no class is found under it.
 */
public final class IUtils
{
  public static String bytesToString(byte[] bytes)
  {
    return Arrays.toString(bytes);
  }
}
