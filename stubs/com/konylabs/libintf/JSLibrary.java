/*
 * Subclasses must implement both members.
 */
package com.konylabs.libintf;

/**
 * Stand-in for the host runtime's library type: the host registers a library under
 * getNameSpace() and forwards the app's calls to execute(name, items).
 */
public abstract class JSLibrary
{
  public abstract String getNameSpace();
  
  public abstract Object[] execute(String paramString, Object[] paramArrayOfObject);
}
