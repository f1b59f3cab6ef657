/*
 * Prints lines such as "3 [tag] text".
 */
package com.konylabs.android;

/**
 * Stand-in for the host runtime's logger: it prints each line, with its level and tag, to
 * standard output.
 */
public class RuntimeLogger
{
  public void ѝ045D045D045D045Dѝ045D045D(int paramInt, String paramString1, String paramString2)
  {
    System.out.println(paramInt + " [" + paramString1 + "] " + paramString2);
  }
}
