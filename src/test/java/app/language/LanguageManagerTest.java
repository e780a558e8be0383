package app.language;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;


import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The language the settings screen picks: how codes are read, saved and applied. */
@RunWith(RobolectricTestRunner.class)
public class LanguageManagerTest {
    private final LanguageManager manager = LanguageManager.INSTANCE;
    private Application app;
    private Locale defaultLocale;
    private final int[] heard = {0};
    private final Function0<Unit> failing = () -> {
        throw new IllegalStateException("listener");
    };
    private final Function0<Unit> counting = () -> {
        heard[0]++;
        return Unit.INSTANCE;
    };

    @Before
    public void setUp() {
        defaultLocale = Locale.getDefault();
        app = RuntimeEnvironment.getApplication();
        // What ObsaTorApp.onCreate sets before any screen runs.
    }

    @After
    public void tearDown() {
        manager.getListeners().clear();
        Locale.setDefault(defaultLocale);
    }

    private SharedPreferences settings() {
        return app.getSharedPreferences("app_acc_sp", Context.MODE_PRIVATE);
    }

    @Test
    public void systemTagsAndNamesMapToTheSupportedCodes() {
        // Latin American Spanish is told apart before the plain "es-" prefix.
        assertEquals("es_419", manager.normalizeLanguageCode("es-MX"));
        assertEquals("es", manager.normalizeLanguageCode("es-ES"));
        assertEquals("pt_br", manager.normalizeLanguageCode(" PT_BR "));
        assertEquals("pt", manager.normalizeLanguageCode("pt-PT"));
        assertEquals("id", manager.normalizeLanguageCode("in-ID"));
        assertEquals("auto", manager.normalizeLanguageCode("System"));
        assertEquals("en", manager.normalizeLanguageCode("fr-FR"));

        assertEquals("zh-TW", manager.toLocale("zh-tw").toLanguageTag());
        assertEquals("es-419", manager.toLocale("es-MX").toLanguageTag());
        assertEquals("en-US", manager.toLocale("auto").toLanguageTag());
    }

    @Test
    public void savedLanguageIsNormalizedAndWrittenBack() {
        settings().edit().remove("app_language").commit();
        assertEquals("auto", manager.getSavedLanguage(app));
        assertEquals("auto", settings().getString("app_language", null));

        settings().edit().putString("app_language", " ZH-TW").commit();
        assertEquals("zh_tw", manager.getSavedLanguage(app));
        assertEquals("zh_tw", settings().getString("app_language", null));
    }

    @Test
    public void applyingALanguageSavesItSetsResourcesAndTellsListenersOnlyOfAChange() {
        manager.applyLanguage("en", Locale.forLanguageTag("en-US"), true, false);
        manager.getListeners().add(failing);
        manager.getListeners().add(counting);

        manager.applyLanguage("ru", manager.toLocale("ru"), false, false);
        // A failing listener does not keep the others from hearing the change.
        assertEquals(1, heard[0]);
        assertEquals("ru", settings().getString("app_language", null));
        assertEquals("ru", manager.currentLanguage());
        assertEquals(new Locale("ru", "RU"), app.getResources().getConfiguration().getLocales().get(0));
        assertEquals("ru", LanguageTags.INSTANCE.getLanguageTagForService());

        manager.applyLanguage("ru", manager.toLocale("ru"), false, false);
        assertEquals(1, heard[0]);
        manager.applyLanguage("ru", manager.toLocale("ru"), false, true);
        assertEquals(2, heard[0]);
        manager.applyLanguage("ar", manager.toLocale("ar"), true, true);
        assertEquals(2, heard[0]);
    }
}
