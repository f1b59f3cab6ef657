/*
 * Both methods ignore their char arguments entirely.
 */
package app.storage;

/**
 * Stand-in for the decoder that hides the library's own strings (its SQL, table and column
 * names, function names, namespace and log texts). Those stay hidden: this decodes nothing and
 * returns the hidden text that it is given, its first argument, unchanged.
 */
public final class StringDecoder
{
  private StringDecoder() {}
  
  public static String decode(String paramString, char paramChar1, char paramChar2)
  {
    return paramString;
  }
  
  public static String decodeAlt(String paramString, char paramChar1, char paramChar2, char paramChar3)
  {
    return paramString;
  }
}
