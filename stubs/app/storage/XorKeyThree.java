/*
 * Static-only holder; it cannot be instantiated.
 */
package app.storage;

/**
 * Stand-in for one of the keys that hide the library's own strings. Those stay hidden, so no
 * key is known here: getKey() returns 0.
 */
public final class XorKeyThree
{
  private XorKeyThree() {}
  
  public static int getKey()
  {
    return 0;
  }
}
