// Stand-in: Kotlin's kotlin.io file helpers (FilesKt) under the minified name ic0.i: C is writeText.
package ic0

import java.io.File

object i {
    @JvmStatic
    fun C(file: File, text: String) {
        file.writeText(text)
    }
}
