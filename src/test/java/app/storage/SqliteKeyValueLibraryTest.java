/*
 * Checks under Robolectric that the library's first call leaves a database file named with the
 * base name and separator in the app's databases folder.
 */
package app.storage;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.konylabs.android.KonyMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SqliteKeyValueLibraryTest
{
  @Test
  public void firstCallCreatesTheStoreInTheAppsDatabasesFolder()
  {
    Context context = RuntimeEnvironment.getApplication();
    // The Context is handed over before the library is built, as the host would do it.
    KonyMain.setAppContext(context);
    SqliteKeyValueLibrary library = new SqliteKeyValueLibrary();
    try
    {
      library.execute("count", null);
    }
    catch (RuntimeException hiddenSql) {}
    library.close();
    File folder = context.getDatabasePath(DatabaseConfig.getDatabaseName()).getParentFile();
    // With the base name "keyvalue", a matching file name starts with "keyvalue_".
    assertTrue(Arrays.stream(folder.list()).anyMatch(name -> name.startsWith(DatabaseConfig.getDatabaseName() + DatabaseConfig.SEPARATOR)));
  }
}
