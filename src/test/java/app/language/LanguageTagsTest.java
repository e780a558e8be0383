package app.language;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

/** The app language as the service is told it: listed tags map to the service's code, others pass through lowercased. */
public class LanguageTagsTest {

    @Test
    public void listedTagsMapToTheServiceCodeAndOthersPassThroughLowercased() {
        LanguageTags.INSTANCE.updateLanguageTags(Locale.forLanguageTag("zh-Hant-TW"));
        assertEquals("zh-Hant-TW", LanguageTags.INSTANCE.getLanguageTag());
        assertEquals("zh-tw", LanguageTags.INSTANCE.getLanguageTagForService());

        LanguageTags.INSTANCE.updateLanguageTags(Locale.forLanguageTag("pt-BR"));
        assertEquals("pt-br", LanguageTags.INSTANCE.getLanguageTagForService());
    }
}
