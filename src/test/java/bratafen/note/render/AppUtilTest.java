/*
 * Checks that AppUtil.getLocaleCode reduces the JVM default locale to one of three codes. Each
 * case is set through Locale.setDefault, and the default is put back after the test.
 */
package bratafen.note.render;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppUtilTest {
    /**
     * Captured when the test instance is built, before any case changes the default, so
     * restoreLocale can hand later tests in the same JVM the locale they started with.
     */
    private final Locale saved = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(saved);
    }

    @Test
    public void localeCodeGroupsChineseByRegionAndFallsBackToEnglish() {
        Locale.setDefault(Locale.TAIWAN);
        assertEquals("zh_TW", AppUtil.getLocaleCode());
        // Hong Kong Chinese must give the same code as Taiwan, so the grouping goes by region and
        // not by language alone.
        Locale.setDefault(new Locale("zh", "HK"));
        assertEquals("zh_TW", AppUtil.getLocaleCode());
        Locale.setDefault(Locale.CHINA);
        assertEquals("zh_CN", AppUtil.getLocaleCode());
        Locale.setDefault(Locale.FRANCE);
        assertEquals("en_US", AppUtil.getLocaleCode());
    }
}
