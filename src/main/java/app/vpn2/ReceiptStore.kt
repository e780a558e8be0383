package app.vpn2

import android.util.AtomicFile
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

class ReceiptStore(dir: File) {
    private val file = AtomicFile(File(dir, "huhu-vpn-stop-receipt"))

    @Synchronized
    fun read(): String? =
        try {
            // A missing file reads as null. Other I/O errors propagate to the caller.
            String(file.readFully(), Charsets.UTF_8)
        } catch (_: FileNotFoundException) {
            null
        }

    @Synchronized
    fun clearIfMatches(expected: String?): Boolean {
        // Returns true when the stored receipt differs from expected, because there is nothing to
        // clear. Otherwise it deletes and reports whether the receipt is gone.
        if (read() != expected) return true
        file.delete()
        return read() == null
    }

    @Synchronized
    fun write(receipt: String): Boolean {
        val stream =
            try {
                file.startWrite()
            } catch (_: IOException) {
                return false
            }

        return try {
            stream.write(receipt.toByteArray(Charsets.UTF_8))
            file.finishWrite(stream)
            true
        } catch (_: IOException) {
            // failWrite discards the partial write, so the previous receipt stays readable.
            file.failWrite(stream)
            false
        }
    }

    /** Clears [receipt] if it is the one stored ([clearIfMatches]). */
    fun clear(receipt: String?): Boolean = clearIfMatches(receipt)

    /** The backend session that left the receipt (HuHuSolteZo's name for [read]). */
    fun owner(): String? = read()

    /** Clears [owner]'s receipt so a new start may claim the backend ([clearIfMatches]). */
    fun reclaim(owner: String?): Boolean = clearIfMatches(owner)
}
