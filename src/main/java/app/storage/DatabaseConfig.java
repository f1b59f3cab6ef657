/*
 * Holds only constants and a fixed base name; the private constructor stops instances.
 */
package app.storage;

/**
 * Names the store's database file: getDatabaseName() + SEPARATOR + the library's folder name.
 */
public final class DatabaseConfig
{
  public static final String SEPARATOR = "_";
  
  private DatabaseConfig() {}
  
  public static String getDatabaseName()
  {
    return "keyvalue";
  }
}
