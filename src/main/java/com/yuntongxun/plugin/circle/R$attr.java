/*
 * Attribute IDs. Their values reappear as the entries of the R$styleable arrays.
 */
package com.yuntongxun.plugin.circle;

public final class R$attr
{

 public static int duration = 2130969213;
 public static int maxExpandLines = 2130969857;
 public static int ratio = 2130970121;
 public static int sapcing = 2130970231;

    private R$attr()
    {
    }
}
