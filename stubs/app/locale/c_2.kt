// Stand-in: Jetpack Compose UI text's LocaleList (the locales of a text, in order) under the name
// app.locale.c_2 that the code gives it. Compose is not served.
package app.locale

import java.util.Locale

class c_2(@JvmField val localeList: List<Locale>)
