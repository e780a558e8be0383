// Stand-in: Compose UI text's API 24 locale helpers under the minified name m_2 (Compose is not
// served): a builds the platform's LocaleList from locales, b the LocaleSpan that holds it.
package androidx.compose.foundation.text.selection;

import android.os.LocaleList;
import android.text.style.LocaleSpan;

import java.util.Locale;

public final class m_2 {
    private m_2() {
    }

    public static LocaleList a(Locale... locales) {
        return new LocaleList(locales);
    }

    public static LocaleSpan b(LocaleList locales) {
        return new LocaleSpan(locales);
    }
}
