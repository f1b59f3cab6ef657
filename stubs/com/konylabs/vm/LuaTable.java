/*
 * It carries no fields at all.
 */
package com.konylabs.vm;

import java.io.Serializable;

/**
 * Stand-in for the host runtime's table value, which the library stores serialized.
 */
public class LuaTable implements Serializable
{
  private static final long serialVersionUID = 1L;
}
