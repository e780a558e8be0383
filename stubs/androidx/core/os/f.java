// Stand-in: AndroidX core's LocaleListCompat under the minified name androidx.core.os.f that the code
// calls (clientutil.LocaleUtil); it works through the served androidx.core.os.LocaleListCompat.
package androidx.core.os;

import java.util.Locale;

public final class f {
    public final LocaleListCompat compat;

    public f(h_2 wrapper) {
        this.compat = LocaleListCompat.wrap(wrapper.list);
    }

    private f(LocaleListCompat compat) {
        this.compat = compat;
    }

    /** The list of the given locales (LocaleListCompat.create). */
    public static f a(Locale... locales) {
        return new f(LocaleListCompat.create(locales));
    }

    /** The locale at index, or null past the end (LocaleListCompat.get). */
    public Locale d(int index) {
        return compat.get(index);
    }
}
