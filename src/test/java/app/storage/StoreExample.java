/*
 * Each call's first word is the function name and the rest are its items, so "put a 5; count"
 * gives execute("put", ["a", 5.0]) and then execute("count", []).
 */
package app.storage;

import com.konylabs.android.KonyMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * Does the host's part: hands the runtime the app's Context, loads the library, forwards the
 * calls given in the system property "calls" (e.g. "name item item; name item") and closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreExample
{
  @Test
  public void run()
  {
    KonyMain.setAppContext(RuntimeEnvironment.getApplication());
    SqliteKeyValueLibrary library = new SqliteKeyValueLibrary();
    System.out.println("namespace [" + library.getNameSpace() + "]");
    for (String call : System.getProperty("calls", "").split(";"))
    {
      String[] words = call.trim().split("\\s+");
      // A blank call, such as the empty default or the text after a trailing ";", trims to "" and
      // splits to [""], so it is skipped.
      if (words[0].isEmpty()) {
        continue;
      }
      Object[] items = new Object[words.length - 1];
      for (int i = 1; i < words.length; i++) {
        items[i - 1] = asItem(words[i]);
      }
      try
      {
        System.out.println(words[0] + " -> " + Arrays.toString(library.execute(words[0], items)));
      }
      catch (RuntimeException e)
      {
        // The error is printed instead of failing the run, so the later calls still go ahead.
        System.out.println(words[0] + " -> " + e);
      }
    }
    library.close();
  }
  
  private static Object asItem(String word)
  {
    try
    {
      // A word that parses as a number is passed as a Double, e.g. "5" as 5.0; all others stay
      // Strings.
      return Double.valueOf(word);
    }
    catch (NumberFormatException e)
    {
      return word;
    }
  }
}
