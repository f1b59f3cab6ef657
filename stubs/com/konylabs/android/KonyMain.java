/*
 * All state is static; a Context that was never set gives null.
 */
package com.konylabs.android;

import android.content.Context;

/**
 * Stand-in for the host runtime's main class: it keeps the Context that the host hands it when
 * it starts, and the plain settings that the host sets.
 */
public class KonyMain
{
  public static boolean separateChildAppData;
  public static int appType;
  private static Context appContext;
  
  public static void setAppContext(Context paramContext)
  {
    appContext = paramContext;
  }
  
  public static Context getAppContext()
  {
    return appContext;
  }
  
  public static int getAppType()
  {
    return appType;
  }
}
