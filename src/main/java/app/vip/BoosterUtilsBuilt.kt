package app.vip

import android.text.TextUtils
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.zip.GZIPOutputStream

/** The members of BoosterUtils that the program calls (its other roles stand in BoosterUtils.kt, set aside). */
abstract class BoosterUtils {
    companion object {
        @JvmStatic
        fun requireNonNull(obj: Any?, message: String?) {
            if (obj == null) {
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun requireNotEmpty(string: String?, message: String?) {
            if (TextUtils.isEmpty(string)) {
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun gzipCompress(input: ByteArray): ByteArray {
            val byteArrayIS = ByteArrayInputStream(input)
            val byteArrayOS = ByteArrayOutputStream()
            val gzipOS = GZIPOutputStream(byteArrayOS)
            val buffer = ByteArray(1024)
            while (true) {
                val length = byteArrayIS.read(buffer, 0, buffer.size)
                if (length == -1) break
                gzipOS.write(buffer, 0, length)
            }
            gzipOS.finish()
            gzipOS.flush()
            gzipOS.close()
            val compressed = byteArrayOS.toByteArray()
            byteArrayOS.flush()
            byteArrayOS.close()
            byteArrayIS.close()
            return compressed
        }
    }
}
