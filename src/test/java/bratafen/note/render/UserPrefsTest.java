/*
 * Tests UserPrefs through its shared preferences: the per-day password-error counter, and three
 * settings read back after being saved.
 */
package bratafen.note.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserPrefsTest {
    @Test
    public void passwordErrorsAreCountedPerDayAndKeptSettingsReadBack() {
        // Clears the singleton so getInstance builds a new one on this test's Robolectric
        // application instead of reusing one held from another test.
        UserPrefs.instance = null;
        UserPrefs prefs = UserPrefs.getInstance(RuntimeEnvironment.getApplication());
        // Seeds an old date with count 5, so the first recordPasswordError sees a different day
        // and must restart the count at 1 rather than go to 6.
        prefs.prefs.edit().putString("password_error_date", "2001-01-01").putInt("password_error_count", 5).apply();
        prefs.recordPasswordError();
        assertEquals(1, prefs.prefs.getInt("password_error_count", 0));
        prefs.recordPasswordError();
        assertEquals(2, prefs.prefs.getInt("password_error_count", 0));
        // The stored date is today in yyyy-MM-dd with the default locale, and the second call on
        // the same day raised the count to 2.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()),
                prefs.prefs.getString("password_error_date", null));

        prefs.setNotelistSortType(2);
        prefs.setQqBound(true);
        prefs.setAccessToken("t-1");
        assertEquals(2, prefs.getNotelistSortType());
        assertTrue(prefs.prefs.getBoolean("is_qq_bound", false));
        assertEquals("t-1", prefs.getAccessToken());
    }
}
