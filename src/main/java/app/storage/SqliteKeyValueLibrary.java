/*
 * Gives the Kony script runtime a persistent key-value store kept in an SQLite database and
 * mirrored in an in-memory LinkedHashMap. Calls arrive through execute, which opens the database
 * and fills the map on first use. It then dispatches on the operation name to helpers that look up
 * a key by position, read, write, remove, clear or count. Numbers, strings and booleans are
 * written as a row with a type code and copied into the map. LuaTable values are Java-serialized
 * into a blob and only marked in the map, so every read of them goes back to the database. The
 * cachedKeys array is a snapshot of the map's key order that removeKey, clearAll and close throw
 * away.
 */
package app.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.konylabs.android.KonyApplication;
import com.konylabs.android.KonyMain;
import com.konylabs.libintf.JSLibrary;
import com.konylabs.vm.LuaError;
import com.konylabs.vm.LuaTable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.LinkedHashMap;
import java.util.Set;

public class SqliteKeyValueLibrary extends JSLibrary {
  /**
   * Type codes stored in each row's type column and switched on by loadCache, readValue and
   * setValue; this class uses the values 0, 1, 3 and 4.
   */
  private static final int TYPE_NUMBER = 0;
  private static final int TYPE_STRING = 1;
  private static final int TYPE_BOOLEAN = 3;
  private static final int TYPE_TABLE = 4;
  /**
   * Is null, so a table key sits in the map with a null value; getValue treats a null from the map
   * as a miss and queries the row again, which is how table values are always read fresh from the
   * blob.
   */
  private static final Object tableMarker = null;
  /**
   * Public constants decoded once, when the class is initialized, through StringDecoder with keys
   * from the XorKey classes.
   */
  public static final String exportedTextOne = StringDecoder.decode("", (char) (XorKeyOne.getKey() ^ 0xcfc29df9), (char) (XorKeyOne.getKey() ^ 0xcfc29de7));
  public static final String exportedTextTwo = StringDecoder.decode("", (char) (XorKeyTwo.getKey() ^ 0xed8cee3d), (char) (XorKeyOne.getKey() ^ 0xcfc29de2));
  public static final String exportedTextThree = StringDecoder.decodeAlt("", (char) (XorKeyThree.getKey() ^ 0x3d043a34), (char) (XorKeyFour.getKey() ^ 0x15966c12), (char) (XorKeyThree.getKey() ^ 0x3d043adf));
  public static final String exportedTextFour = StringDecoder.decode("", (char) (XorKeyFour.getKey() ^ 0x15966c87), (char) (XorKeyThree.getKey() ^ 0x3d043ad8));
  public static final String exportedTextFive = StringDecoder.decode("", (char) (XorKeyThree.getKey() ^ 0x3d043a6c), (char) (XorKeyOne.getKey() ^ 0xcfc29dea));
  public static final String exportedTextSix = StringDecoder.decodeAlt("", (char) (XorKeyFour.getKey() ^ 0x15966c4b), (char) (XorKeyFour.getKey() ^ 0x15966c68), (char) (XorKeyFour.getKey() ^ 0x15966c67));
  /**
   * Private constants decoded at class initialization in the same way as the exported ones.
   */
  private static final String internalTextOne = StringDecoder.decodeAlt("", (char) (XorKeyTwo.getKey() ^ 0xed8cee0b), (char) (XorKeyOne.getKey() ^ 0xcfc29d5e), (char) (XorKeyFour.getKey() ^ 0x15966c66));
  private static final String internalTextTwo = StringDecoder.decodeAlt("", (char) (XorKeyThree.getKey() ^ 0x3d043aeb), (char) (XorKeyThree.getKey() ^ 0x3d043a42), (char) (XorKeyTwo.getKey() ^ 0xed8cee08));
  private static final String internalTextThree = StringDecoder.decodeAlt("", (char) (XorKeyTwo.getKey() ^ 0xed8ceebd), (char) (XorKeyFour.getKey() ^ 0x15966cc3), (char) (XorKeyTwo.getKey() ^ 0xed8cee0d));
  private static final String internalTextFour = StringDecoder.decodeAlt("", (char) (XorKeyThree.getKey() ^ 0x3d043a75), (char) (XorKeyTwo.getKey() ^ 0xed8ceea1), (char) (XorKeyOne.getKey() ^ 0xcfc29de6));
  private static final String internalTextFive = StringDecoder.decode("", (char) (XorKeyTwo.getKey() ^ 0xed8ceed3), (char) (XorKeyTwo.getKey() ^ 0xed8cee08));
  private static final String internalTextSix = StringDecoder.decode("", (char) (XorKeyTwo.getKey() ^ 0xed8ceea8), (char) (XorKeyOne.getKey() ^ 0xcfc29deb));
  private static final String internalTextSeven = StringDecoder.decodeAlt("", (char) (XorKeyOne.getKey() ^ 0xcfc29d8e), (char) (XorKeyFour.getKey() ^ 0x15966c0a), (char) (XorKeyThree.getKey() ^ 0x3d043adb));
  private static final String internalTextEight = StringDecoder.decodeAlt("", (char) (XorKeyThree.getKey() ^ 0x3d043a59), (char) (XorKeyThree.getKey() ^ 0x3d043a83), (char) (XorKeyTwo.getKey() ^ 0xed8cee09));
  private static final String internalTextNine = StringDecoder.decode("", (char) (XorKeyFour.getKey() ^ 0x15966c45), (char) (XorKeyTwo.getKey() ^ 0xed8cee07));
  /**
   * Mirror of the stored rows in insertion order; null until loadCache runs and set back to null
   * by close, which makes the next execute reload it from the database.
   */
  private LinkedHashMap<String, Object> cache;
  /**
   * Snapshot of the map's keys built by keyAt so that repeated positional lookups do not copy the
   * key set each time.
   */
  private String[] cachedKeys;
  private SQLiteDatabase database;
  /**
   * Assigned only when DatabaseConfig supplies a database name.
   */
  private String databasePath;
  
  public SqliteKeyValueLibrary()
  {
    this.databasePath = null;
  }
  
  /**
   * Builds the path as database name, DatabaseConfig.SEPARATOR, then the suffix from
   * getDatabaseFolder, and opens it with mode 0 (Context.MODE_PRIVATE). It then runs a fixed
   * decoded statement on every open, before loadCache first queries the database.
   */
  private void openDatabase()
  {
    String str = getDatabaseFolder();
    
    String databaseName = DatabaseConfig.getDatabaseName();
    if (databaseName != null)
    {
      this.databasePath = (databaseName + DatabaseConfig.SEPARATOR + str);
      this.database = KonyMain.getAppContext().openOrCreateDatabase(this.databasePath, 0, null);
    }
    
    this.database.execSQL(StringDecoder.decodeAlt("", (char) (XorKeyFour.getKey() ^ 0x15966c8d), (char) (XorKeyTwo.getKey() ^ 0xed8cee6b), (char) (XorKeyFour.getKey() ^ 0x15966c62)));
  }
  
  /**
   * Releases the connection and drops the map and key snapshot. The database field keeps the
   * closed object, and execute reopens it because isOpen then returns false. The map is cleared
   * only if a database was ever assigned.
   */
  public void close()
  {
    if (this.database != null)
    {
      if (this.database.isOpen()) {
        this.database.close();
      }
      if (this.cache != null) {
        this.cache.clear();
      }
      this.cache = null;
      this.cachedKeys = null;
    }
  }
  
  /**
   * Rebuilds the map from a full query whose rows carry the key in column 0, the type code in
   * column 1 and the value in column 2.
   */
  private void loadCache()
  {
    this.cache = new LinkedHashMap<>();
    Cursor localCursor = this.database.rawQuery(StringDecoder.decode("", (char) (XorKeyTwo.getKey() ^ 0xed8ceef5), (char) (XorKeyTwo.getKey() ^ 0xed8cee0f)), null);
    while (localCursor.moveToNext())
    {
      String str = localCursor.getString(0);
      int i = localCursor.getInt(1);
      
      Object localObject = null;
      switch (i)
      {
      case TYPE_NUMBER: 
        localObject = Double.valueOf(localCursor.getDouble(2));
        break;
      case TYPE_STRING: 
        localObject = localCursor.getString(2);
        break;
      case TYPE_BOOLEAN: 
        localObject = Boolean.valueOf(localCursor.getInt(2) != 0);
        break;
      case TYPE_TABLE: 
        // Table rows, and rows with a type code not listed here, go into the map with a null
        // value.
        localObject = tableMarker;
      }
      // The key is stored even with a null value, so it still counts toward the size returned by
      // the count branch and still appears in keyAt.
      this.cache.put(str, localObject);
    }
    localCursor.close();
  }
  
  /**
   * Returns a decoded constant as this library's namespace.
   */
  public String getNameSpace()
  {
    return StringDecoder.decode("", (char) (XorKeyOne.getKey() ^ 0xcfc29df7), (char) (XorKeyThree.getKey() ^ 0x3d043ad9));
  }
  
  /**
   * Synchronized so that the lazy open, the map load and the helpers never interleave on one
   * instance. Arguments come in paramArrayOfObject, and any result goes back as a one-element
   * array.
   */
  public synchronized Object[] execute(String paramString, Object[] paramArrayOfObject)
  {
    // Interned so that each branch below can compare the operation name with == against the
    // decoded names.
    String str = paramString.intern();
    Object localObject = null;
    
    // Covers both the first call and any call after close, when the held database is no longer
    // open.
    if ((this.database == null) || (!this.database.isOpen())) {
      openDatabase();
    }
    if (this.cache == null) {
      loadCache();
    }
    // Positional key lookup. It needs at least one argument, and that argument must be a Double.
    // Missing arguments log and throw LuaError 101, and a wrong type throws LuaError 100; the get,
    // set and remove branches follow the same pattern.
    if (str == StringDecoder.decodeAlt("", (char) (XorKeyOne.getKey() ^ 0xcfc29dd3), (char) (XorKeyTwo.getKey() ^ 0xed8cee4f), (char) (XorKeyFour.getKey() ^ 0x15966c61)))
    {
      if ((paramArrayOfObject == null) || (paramArrayOfObject.length < 1))
      {
        KonyApplication.getKonyLoggerInstance().ѝ045D045D045D045Dѝ045D045D(1, StringDecoder.decode("", (char) (XorKeyFour.getKey() ^ 0x15966c41), (char) (XorKeyOne.getKey() ^ 0xcfc29de0)), StringDecoder.decodeAlt("", (char) (XorKeyTwo.getKey() ^ 0xed8cee80), (char) (XorKeyThree.getKey() ^ 0x3d043aaa), (char) (XorKeyTwo.getKey() ^ 0xed8cee08)));
        throw new LuaError(101, StringDecoder.decode("", (char) (XorKeyOne.getKey() ^ 0xcfc29dd1), (char) (XorKeyOne.getKey() ^ 0xcfc29de3)), StringDecoder.decodeAlt("", (char) (XorKeyTwo.getKey() ^ 0xed8cee43), (char) (XorKeyThree.getKey() ^ 0x3d043aa2), (char) (XorKeyThree.getKey() ^ 0x3d043adf)));
      }
      if (!(paramArrayOfObject[0] instanceof Double))
      {
        KonyApplication.getKonyLoggerInstance().ѝ045D045D045D045Dѝ045D045D(1, StringDecoder.decode("", (char) (XorKeyOne.getKey() ^ 0xcfc29d24), (char) (XorKeyThree.getKey() ^ 0x3d043ad8)), StringDecoder.decode("", (char) (XorKeyTwo.getKey() ^ 0xed8ceed1), (char) (XorKeyThree.getKey() ^ 0x3d043ad9)));
        throw new LuaError(100, StringDecoder.decodeAlt("", (char) (XorKeyThree.getKey() ^ 0x3d043ae5), (char) (XorKeyThree.getKey() ^ 0x3d043af9), (char) (XorKeyOne.getKey() ^ 0xcfc29de7)), StringDecoder.decodeAlt("", (char) (XorKeyOne.getKey() ^ 0xcfc29d3d), (char) (XorKeyTwo.getKey() ^ 0xed8ceee8), (char) (XorKeyTwo.getKey() ^ 0xed8cee09)));
      }
      // intValue truncates toward zero, so 2.7 asks for index 2 and -0.5 becomes 0 and returns the
      // first key, while -1.0 reaches keyAt as -1 and yields null.
      localObject = keyAt(((Double) paramArrayOfObject[0]).intValue());
      KonyApplication.getKonyLoggerInstance().ѝ045D045D045D045Dѝ045D045D(1, StringDecoder.decode("", (char) (XorKeyOne.getKey() ^ 0xcfc29d99), (char) (XorKeyTwo.getKey() ^ 0xed8cee06)), StringDecoder.decode("", (char) (XorKeyFour.getKey() ^ 0x15966cdd), (char) (XorKeyThree.getKey() ^ 0x3d043ada)));
    }
    else if (str == StringDecoder.decodeAlt("", (char) (XorKeyTwo.getKey() ^ 0xed8cee3d), (char) (XorKeyOne.getKey() ^ 0xcfc29ddd), (char) (XorKeyOne.getKey() ^ 0xcfc29de3)))
    {
      if ((paramArrayOfObject == null) || (paramArrayOfObject.length < 1))
      {
        KonyApplication.getKonyLoggerInstance().ѝ045D045D045D045Dѝ045D045D(1, StringDecoder.decodeAlt("", (char) (XorKeyTwo.getKey() ^ 0xed8ceef0), (char) (XorKeyTwo.getKey() ^ 0xed8cee20), (char) (XorKeyThree.getKey() ^ 0x3d043add)), StringDecoder.decode("", (char) (XorKeyThree.getKey() ^ 0x3d043a3d), (char) (XorKeyOne.getKey() ^ 0xcfc29de3)));
        throw new LuaError(101, StringDecoder.decode("", (char) (XorKeyThree.getKey() ^ 0x3d043a6e), (char) (XorKeyOne.getKey() ^ 0xcfc29de6)), StringDecoder.decode("", (char) (XorKeyTwo.getKey() ^ 0xed8cee67), (char) (XorKeyThree.getKey() ^ 0x3d043ade)));
      }
      if (!(paramArrayOfObject[0] instanceof String))
      {
        KonyApplication.getKonyLoggerInstance().ѝ045D045D045D045Dѝ045D045D(1, StringDecoder.decode("", (char) (XorKeyTwo.getKey() ^ 0xed8ceed3), (char) (XorKeyTwo.getKey() ^ 0xed8cee0e)), StringDecoder.decode("", (char) (XorKeyOne.getKey() ^ 0xcfc29dc5), (char) (XorKeyThree.getKey() ^ 0x3d043ad5)));
        throw new LuaError(100, StringDecoder.decodeAlt("", (char) (XorKeyOne.getKey() ^ 0xcfc29d03), (char) (XorKeyThree.getKey() ^ 0x3d043a86), (char) (XorKeyTwo.getKey() ^ 0xed8cee0a)), StringDecoder.decode("", (char) (XorKeyThree.getKey() ^ 0x3d043a3a), (char) (XorKeyThree.getKey() ^ 0x3d043adf)));
      }
      // Reads one value by key, from the map or from the database.
      localObject = getValue((String)paramArrayOfObject[0]);
      KonyApplication.getKonyLoggerInstance().ѝ045D045D045D045Dѝ045D045D(1, StringDecoder.decode("", (char) (XorKeyTwo.getKey() ^ 0xed8ceeda), (char) (XorKeyThree.getKey() ^ 0x3d043ad8)), StringDecoder.decode("", (char) (XorKeyThree.getKey() ^ 0x3d043a5d), (char) (XorKeyTwo.getKey() ^ 0xed8cee0f)));
    }
    else if (str == StringDecoder.decode("", (char) (XorKeyTwo.getKey() ^ 0xed8ceed4), (char) (XorKeyTwo.getKey() ^ 0xed8cee0b)))
    {
      // Needs two arguments, a key and a value. Only the key's type is checked here; setValue
      // checks the value's type and ignores a null value.
      if ((paramArrayOfObject == null) || (paramArrayOfObject.length < 2))
      {
        KonyApplication.getKonyLoggerInstance().ѝ045D045D045D045Dѝ045D045D(1, StringDecoder.decode("", (char) (XorKeyTwo.getKey() ^ 0xed8ceee6), (char) (XorKeyFour.getKey() ^ 0x15966c63)), StringDecoder.decode("", (char) (XorKeyOne.getKey() ^ 0xcfc29d8c), (char) (XorKeyTwo.getKey() ^ 0xed8cee0e)));
        throw new LuaError(101, StringDecoder.decode("", (char) (XorKeyThree.getKey() ^ 0x3d043aec), (char) (XorKeyThree.getKey() ^ 0x3d043adf)), StringDecoder.decode("", (char) (XorKeyTwo.getKey() ^ 0xed8cee7a), (char) (XorKeyTwo.getKey() ^ 0xed8cee06)));
      }
      if (!(paramArrayOfObject[0] instanceof String))
      {
        KonyApplication.getKonyLoggerInstance().ѝ045D045D045D045Dѝ045D045D(1, StringDecoder.decode("", (char) (XorKeyOne.getKey() ^ 0xcfc29d84), (char) (XorKeyOne.getKey() ^ 0xcfc29de5)), StringDecoder.decodeAlt("", (char) (XorKeyTwo.getKey() ^ 0xed8cee34), (char) (XorKeyTwo.getKey() ^ 0xed8cee03), (char) (XorKeyThree.getKey() ^ 0x3d043adc)));
        throw new LuaError(100, StringDecoder.decode("", (char) (XorKeyFour.getKey() ^ 0x15966c65), (char) (XorKeyOne.getKey() ^ 0xcfc29deb)), StringDecoder.decodeAlt("", (char) (XorKeyFour.getKey() ^ 0x15966ce0), (char) (XorKeyFour.getKey() ^ 0x15966c70), (char) (XorKeyFour.getKey() ^ 0x15966c64)));
      }
      setValue((String)paramArrayOfObject[0], paramArrayOfObject[1]);
      KonyApplication.getKonyLoggerInstance().ѝ045D045D045D045Dѝ045D045D(1, StringDecoder.decodeAlt("", (char) (XorKeyTwo.getKey() ^ 0xed8ceef0), (char) (XorKeyTwo.getKey() ^ 0xed8ceed8), (char) (XorKeyTwo.getKey() ^ 0xed8cee0b)), StringDecoder.decode("", (char) (XorKeyOne.getKey() ^ 0xcfc29d28), (char) (XorKeyThree.getKey() ^ 0x3d043ada)));
    }
    else if (str == StringDecoder.decodeAlt("", (char) (XorKeyFour.getKey() ^ 0x15966cdb), (char) (XorKeyOne.getKey() ^ 0xcfc29dcc), (char) (XorKeyFour.getKey() ^ 0x15966c66)))
    {
      if ((paramArrayOfObject == null) || (paramArrayOfObject.length < 1))
      {
        KonyApplication.getKonyLoggerInstance().ѝ045D045D045D045Dѝ045D045D(1, StringDecoder.decode("", (char) (XorKeyOne.getKey() ^ 0xcfc29d3b), (char) (XorKeyThree.getKey() ^ 0x3d043adb)), StringDecoder.decodeAlt("", (char) (XorKeyFour.getKey() ^ 0x15966c3b), (char) (XorKeyThree.getKey() ^ 0x3d043a4c), (char) (XorKeyTwo.getKey() ^ 0xed8cee0a)));
        throw new LuaError(101, StringDecoder.decodeAlt("", (char) (XorKeyFour.getKey() ^ 0x15966cb0), (char) (XorKeyOne.getKey() ^ 0xcfc29df2), (char) (XorKeyFour.getKey() ^ 0x15966c65)), StringDecoder.decodeAlt("", (char) (XorKeyThree.getKey() ^ 0x3d043ad9), (char) (XorKeyThree.getKey() ^ 0x3d043aca), (char) (XorKeyThree.getKey() ^ 0x3d043ada)));
      }
      if (!(paramArrayOfObject[0] instanceof String))
      {
        KonyApplication.getKonyLoggerInstance().ѝ045D045D045D045Dѝ045D045D(1, StringDecoder.decodeAlt("", (char) (XorKeyOne.getKey() ^ 0xcfc29d92), (char) (XorKeyOne.getKey() ^ 0xcfc29da6), (char) (XorKeyFour.getKey() ^ 0x15966c66)), StringDecoder.decode("", (char) (XorKeyOne.getKey() ^ 0xcfc29d42), (char) (XorKeyThree.getKey() ^ 0x3d043ad4)));
        throw new LuaError(100, StringDecoder.decode("", (char) (XorKeyOne.getKey() ^ 0xcfc29dbf), (char) (XorKeyFour.getKey() ^ 0x15966c65)), StringDecoder.decodeAlt("", (char) (XorKeyOne.getKey() ^ 0xcfc29d2b), (char) (XorKeyOne.getKey() ^ 0xcfc29d7a), (char) (XorKeyTwo.getKey() ^ 0xed8cee0e)));
      }
      // Deletes the row and map entry for one key.
      removeKey((String)paramArrayOfObject[0]);
      KonyApplication.getKonyLoggerInstance().ѝ045D045D045D045Dѝ045D045D(1, StringDecoder.decodeAlt("", (char) (XorKeyTwo.getKey() ^ 0xed8cee41), (char) (XorKeyFour.getKey() ^ 0x15966c66), (char) (XorKeyFour.getKey() ^ 0x15966c65)), StringDecoder.decode("", (char) (XorKeyThree.getKey() ^ 0x3d043a32), (char) (XorKeyOne.getKey() ^ 0xcfc29deb)));
    }
    else if (str == StringDecoder.decode("", (char) (XorKeyFour.getKey() ^ 0x15966c66), (char) (XorKeyTwo.getKey() ^ 0xed8cee0e)))
    {
      // Takes no arguments, so none are checked.
      clearAll();
      KonyApplication.getKonyLoggerInstance().ѝ045D045D045D045Dѝ045D045D(1, StringDecoder.decodeAlt("", (char) (XorKeyOne.getKey() ^ 0xcfc29dbb), (char) (XorKeyThree.getKey() ^ 0x3d043a50), (char) (XorKeyThree.getKey() ^ 0x3d043ade)), StringDecoder.decode("", (char) (XorKeyOne.getKey() ^ 0xcfc29d14), (char) (XorKeyTwo.getKey() ^ 0xed8cee08)));
    }
    else if (str == StringDecoder.decode("", (char) (XorKeyThree.getKey() ^ 0x3d043a75), (char) (XorKeyTwo.getKey() ^ 0xed8cee0e)))
    {
      // Counts map entries, table keys included, and returns the count as a Double to match the
      // script number type.
      localObject = Double.valueOf(this.cache.size());
      KonyApplication.getKonyLoggerInstance().ѝ045D045D045D045Dѝ045D045D(1, StringDecoder.decodeAlt("", (char) (XorKeyThree.getKey() ^ 0x3d043a37), (char) (XorKeyFour.getKey() ^ 0x15966c79), (char) (XorKeyFour.getKey() ^ 0x15966c67)), StringDecoder.decode("", (char) (XorKeyThree.getKey() ^ 0x3d043a4b), (char) (XorKeyTwo.getKey() ^ 0xed8cee08)));
    }
    // A null result gives a null return rather than an empty array. So set, remove and clear
    // always return null, and so does get for a missing key or for a table whose blob fails to
    // deserialize.
    return localObject != null ? new Object[] { localObject } : null;
  }
  
  /**
   * Returns the key at a position in insertion order, or null when the position is negative or
   * past the end. For example, with keys a, b, c and no snapshot, keyAt(1) builds the array [a, b,
   * c] and returns b, and keyAt(3) returns null without building anything.
   */
  private String keyAt(int index)
  {
    if (index < 0) {
      return null;
    }
    String str = null;
    // An index inside the current snapshot is answered from it without touching the map.
    if ((this.cachedKeys != null) && (index < this.cachedKeys.length))
    {
      str = this.cachedKeys[index];
    }
    else
    {
      Set<String> localSet = this.cache.keySet();
      int i = localSet.size();
      // The snapshot is rebuilt only when the index fits the live key set, so a lookup that fails
      // leaves any existing snapshot in place.
      if (index < i)
      {
        this.cachedKeys = localSet.toArray(new String[i]);
        str = this.cachedKeys[index];
      }
    }
    return str;
  }
  
  /**
   * Returns the cached value when it is non-null; otherwise it queries the row for the key. Found
   * scalars are cached, found tables are deserialized and returned without caching, and a missing
   * row gives null.
   */
  private Object getValue(String paramString)
  {
    Object localObject = this.cache.get(paramString);
    if (localObject != null) {
      return localObject;
    }
    // Projection of two columns: position 0 holds the value and position 1 the type code, matching
    // the reads in readValue and the blob read below.
    String[] arrayOfString = { StringDecoder.decodeAlt("", (char) (XorKeyTwo.getKey() ^ 0xed8cee0b), (char) (XorKeyThree.getKey() ^ 0x3d043a15), (char) (XorKeyTwo.getKey() ^ 0xed8cee09)), StringDecoder.decodeAlt("", (char) (XorKeyTwo.getKey() ^ 0xed8cee0a), (char) (XorKeyFour.getKey() ^ 0x15966c3b), (char) (XorKeyTwo.getKey() ^ 0xed8cee0b)) };
    String str1 = StringDecoder.decode("", (char) (XorKeyThree.getKey() ^ 0x3d043a38), (char) (XorKeyTwo.getKey() ^ 0xed8cee0e));
    // The key is passed as a bound selection argument rather than joined into the SQL text.
    String[] arrayOfString1 = { paramString };
    
    Cursor localCursor = this.database.query(StringDecoder.decode("", (char) (XorKeyTwo.getKey() ^ 0xed8ceeea), (char) (XorKeyThree.getKey() ^ 0x3d043ad5)), arrayOfString, str1, arrayOfString1, null, null, null);
    // Needs at least one row. With no match, localObject stays null and the method returns null.
    if ((localCursor != null) && (localCursor.getCount() > 0) && (localCursor.moveToFirst()))
    {
      int i = localCursor.getInt(1);
      if (i == TYPE_TABLE)
      {
        // serialized tables are read from the blob but not kept in the cache
        byte[] arrayOfByte = localCursor.getBlob(0);
        ObjectInputStream localObjectInputStream = null;
        try
        {
          localObjectInputStream = new ObjectInputStream(new ByteArrayInputStream(arrayOfByte));
          localObject = localObjectInputStream.readObject();
        }
        catch (Exception localException)
        {
          // A blob that cannot be deserialized is logged with its key and the exception, and the
          // method returns null.
          KonyApplication.getKonyLoggerInstance().ѝ045D045D045D045Dѝ045D045D(2, StringDecoder.decodeAlt("", (char) (XorKeyTwo.getKey() ^ 0xed8cee6a), (char) (XorKeyTwo.getKey() ^ 0xed8cee36), (char) (XorKeyThree.getKey() ^ 0x3d043adf)), StringDecoder.decode("", (char) (XorKeyOne.getKey() ^ 0xcfc29da9), (char) (XorKeyFour.getKey() ^ 0x15966c68)) + paramString);
          KonyApplication.getKonyLoggerInstance().ѝ045D045D045D045Dѝ045D045D(2, StringDecoder.decode("", (char) (XorKeyThree.getKey() ^ 0x3d043a45), (char) (XorKeyTwo.getKey() ^ 0xed8cee0b)), localException + "");
        }
        // Closes the stream whether or not readObject succeeded; a failure while closing is
        // ignored.
        try
        {
          if (localObjectInputStream != null) {
            localObjectInputStream.close();
          }
        }
        catch (IOException localIOException2) {}
      }
      else
      {
        // Only scalar types reach the cache here, so the next get for this key is answered from
        // memory.
        localObject = readValue(i, localCursor);
        
        this.cache.put(paramString, localObject);
      }
    }
    if (localCursor != null) {
      localCursor.close();
    }
    return localObject;
  }
  
  /**
   * Reads the value from column 0, unlike loadCache, which reads column 2, because getValue's
   * projection puts the value first. An unknown type code returns null.
   */
  private Object readValue(int type, Cursor cursor)
  {
    Object localObject = null;
    switch (type)
    {
    case TYPE_NUMBER: 
      localObject = Double.valueOf(cursor.getDouble(0));
      break;
    case TYPE_STRING: 
      localObject = cursor.getString(0);
      break;
    case TYPE_BOOLEAN: 
      localObject = Boolean.valueOf(cursor.getInt(0) != 0);
      break;
    case TYPE_TABLE: 
      localObject = tableMarker;
    }
    return localObject;
  }
  
  /**
   * Writes one key and value as a new row and updates the map only if the insert succeeds.
   */
  private void setValue(String paramString, Object paramObject)
  {
    // A null key or value is ignored without any error and leaves both the database and the map
    // untouched.
    if ((paramString == null) || (paramObject == null)) {
      return;
    }
    ContentValues localContentValues = new ContentValues();
    localContentValues.put(StringDecoder.decodeAlt("", (char) (XorKeyTwo.getKey() ^ 0xed8cee5a), (char) (XorKeyFour.getKey() ^ 0x15966cb4), (char) (XorKeyThree.getKey() ^ 0x3d043adf)), paramString);
    
    // Branches are tried in order String, Boolean, Number, then LuaTable; anything else is
    // rejected.
    if ((paramObject instanceof String))
    {
      localContentValues.put(StringDecoder.decode("", (char) (XorKeyThree.getKey() ^ 0x3d043ae7), (char) (XorKeyFour.getKey() ^ 0x15966c63)), Integer.valueOf(TYPE_STRING));
      localContentValues.put(StringDecoder.decodeAlt("", (char) (XorKeyTwo.getKey() ^ 0xed8cee14), (char) (XorKeyThree.getKey() ^ 0x3d043a4a), (char) (XorKeyFour.getKey() ^ 0x15966c67)), (String)paramObject);
    }
    else if ((paramObject instanceof Boolean))
    {
      localContentValues.put(StringDecoder.decode("", (char) (XorKeyTwo.getKey() ^ 0xed8ceea5), (char) (XorKeyThree.getKey() ^ 0x3d043ad8)), Integer.valueOf(TYPE_BOOLEAN));
      localContentValues.put(StringDecoder.decode("", (char) (XorKeyTwo.getKey() ^ 0xed8cee2e), (char) (XorKeyThree.getKey() ^ 0x3d043add)), (Boolean)paramObject);
    }
    else if ((paramObject instanceof Number))
    {
      localContentValues.put(StringDecoder.decodeAlt("", (char) (XorKeyFour.getKey() ^ 0x15966c44), (char) (XorKeyOne.getKey() ^ 0xcfc29d5c), (char) (XorKeyTwo.getKey() ^ 0xed8cee0d)), Integer.valueOf(TYPE_NUMBER));
      localContentValues.put(StringDecoder.decode("", (char) (XorKeyFour.getKey() ^ 0x15966cc5), (char) (XorKeyTwo.getKey() ^ 0xed8cee0a)), (Double)paramObject);
    }
    else if ((paramObject instanceof LuaTable))
    {
      // Tables are stored as a serialized blob rather than in a typed value column.
      localContentValues.put(StringDecoder.decode("", (char) (XorKeyOne.getKey() ^ 0xcfc29d48), (char) (XorKeyOne.getKey() ^ 0xcfc29de0)), Integer.valueOf(TYPE_TABLE));
      
      ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
      ObjectOutputStream localObjectOutputStream = null;
      try
      {
        // A LuaTable or any content that cannot be serialized raises NotSerializableException,
        // which is an IOException and so ends in the catch below.
        localObjectOutputStream = new ObjectOutputStream(localByteArrayOutputStream);
        localObjectOutputStream.writeObject(paramObject);
        byte[] arrayOfByte = localByteArrayOutputStream.toByteArray();
        localContentValues.put(StringDecoder.decode("", (char) (XorKeyFour.getKey() ^ 0x15966c87), (char) (XorKeyOne.getKey() ^ 0xcfc29de6)), arrayOfByte);
      }
      catch (IOException localIOException1)
      {
        KonyApplication.getKonyLoggerInstance().ѝ045D045D045D045Dѝ045D045D(2, StringDecoder.decodeAlt("", (char) (XorKeyTwo.getKey() ^ 0xed8cee12), (char) (XorKeyThree.getKey() ^ 0x3d043a9d), (char) (XorKeyOne.getKey() ^ 0xcfc29de6)), StringDecoder.decode("", (char) (XorKeyFour.getKey() ^ 0x15966c4a), (char) (XorKeyThree.getKey() ^ 0x3d043adc)) + paramString);
        KonyApplication.getKonyLoggerInstance().ѝ045D045D045D045Dѝ045D045D(0, StringDecoder.decode("", (char) (XorKeyThree.getKey() ^ 0x3d043a2f), (char) (XorKeyThree.getKey() ^ 0x3d043ade)), localIOException1 + "");
        // Returns before the insert, so a table that fails to serialize changes neither the row
        // nor the map.
        return;
      }
      finally
      {
        // Runs on both the success path and the early return, so the stream is always closed if it
        // was created.
        if (localObjectOutputStream != null) {
          try
          {
            localObjectOutputStream.close();
          }
          catch (IOException localIOException3) {}
        }
      }
    }
    else
    {
      // Unsupported value types are logged and raised to the script as LuaError 100.
      KonyApplication.getKonyLoggerInstance().ѝ045D045D045D045Dѝ045D045D(0, StringDecoder.decodeAlt("", (char) (XorKeyThree.getKey() ^ 0x3d043ad1), (char) (XorKeyTwo.getKey() ^ 0xed8cee61), (char) (XorKeyFour.getKey() ^ 0x15966c66)), StringDecoder.decode("", (char) (XorKeyOne.getKey() ^ 0xcfc29daa), (char) (XorKeyThree.getKey() ^ 0x3d043ad4)));
      throw new LuaError(100, StringDecoder.decodeAlt("", (char) (XorKeyFour.getKey() ^ 0x15966c90), (char) (XorKeyThree.getKey() ^ 0x3d043a36), (char) (XorKeyThree.getKey() ^ 0x3d043ada)), StringDecoder.decode("", (char) (XorKeyTwo.getKey() ^ 0xed8ceefd), (char) (XorKeyFour.getKey() ^ 0x15966c65)));
    }
    
    // SQLiteDatabase.insert returns -1 on failure; the second argument is the null-column hack.
    long l = this.database.insert(StringDecoder.decode("", (char) (XorKeyThree.getKey() ^ 0x3d043ad5), (char) (XorKeyOne.getKey() ^ 0xcfc29dea)), StringDecoder.decodeAlt("", (char) (XorKeyTwo.getKey() ^ 0xed8cee81), (char) (XorKeyOne.getKey() ^ 0xcfc29d12), (char) (XorKeyFour.getKey() ^ 0x15966c65)), localContentValues);
    if (l != -1L) {
      // Tables are recorded only as the null marker, so later gets for them read the blob from the
      // database.
      if ((paramObject instanceof LuaTable)) {
        this.cache.put(paramString, tableMarker);
      } else {
        this.cache.put(paramString, paramObject);
      }
    }
  }
  
  /**
   * Deletes the row with the same selection getValue uses. The map and snapshot are touched only
   * when a row was actually removed, so removing an absent key changes nothing.
   */
  private void removeKey(String paramString)
  {
    String str1 = StringDecoder.decode("", (char) (XorKeyThree.getKey() ^ 0x3d043a38), (char) (XorKeyTwo.getKey() ^ 0xed8cee0e));
    String[] arrayOfString1 = { paramString };
    int i = this.database.delete(StringDecoder.decode("", (char) (XorKeyOne.getKey() ^ 0xcfc29d67), (char) (XorKeyFour.getKey() ^ 0x15966c69)), str1, arrayOfString1);
    if (i != 0)
    {
      this.cache.remove(paramString);
      // Dropping the snapshot makes the next keyAt rebuild it without the removed key.
      this.cachedKeys = null;
    }
  }
  
  /**
   * Deletes rows with a fixed decoded where clause and no arguments. The map is cleared only when
   * at least one row was deleted, so on an empty table it is left as it was.
   */
  private void clearAll()
  {
    int i = this.database.delete(StringDecoder.decode("", (char) (XorKeyThree.getKey() ^ 0x3d043ac0), (char) (XorKeyThree.getKey() ^ 0x3d043ad8)), StringDecoder.decode("", (char) (XorKeyFour.getKey() ^ 0x15966c6b), (char) (XorKeyOne.getKey() ^ 0xcfc29de0)), null);
    if (i != 0)
    {
      this.cache.clear();
      this.cachedKeys = null;
    }
  }
  
  /**
   * Chooses one of two decoded suffixes for the database path. The first is used only when
   * KonyMain.separateChildAppData is set and KonyMain.getAppType() returns 3.
   */
  private String getDatabaseFolder()
  {
    if ((KonyMain.separateChildAppData) && (KonyMain.getAppType() == 3)) {
      return StringDecoder.decodeAlt("", (char) (XorKeyThree.getKey() ^ 0x3d043a2d), (char) (XorKeyThree.getKey() ^ 0x3d043a30), (char) (XorKeyTwo.getKey() ^ 0xed8cee0b));
    }
    return StringDecoder.decode("", (char) (XorKeyOne.getKey() ^ 0xcfc29d47), (char) (XorKeyFour.getKey() ^ 0x15966c69));
  }
  
  /**
   * Closes the database when the garbage collector finalizes this instance, then defers to the
   * superclass.
   */
  @Override
  public void finalize()
    throws Throwable
  {
    this.database.close();
    super.finalize();
  }
}
