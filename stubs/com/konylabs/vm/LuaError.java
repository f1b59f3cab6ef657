/*
 * The message reads like "5 first: second".
 */
package com.konylabs.vm;

/**
 * Stand-in for the host runtime's script error, thrown back to the calling script.
 */
public class LuaError extends RuntimeException
{
  public LuaError(int paramInt, String paramString1, String paramString2)
  {
    super(paramInt + " " + paramString1 + ": " + paramString2);
  }
}
