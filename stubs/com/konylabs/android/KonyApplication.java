/*
 * Every caller gets the same logger instance.
 */
package com.konylabs.android;

/**
 * Stand-in for the host runtime's application class: it only hands out the logger.
 */
public class KonyApplication
{
  private static final RuntimeLogger logger = new RuntimeLogger();
  
  public static RuntimeLogger getKonyLoggerInstance()
  {
    return logger;
  }
}
