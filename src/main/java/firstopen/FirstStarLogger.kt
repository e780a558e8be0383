package firstopen

import android.util.Log

/** Logs a start-up milestone (the first launch after install). */
object FirstStarLogger {
    @JvmStatic
    fun report(star: FirstStar) {
        Log.i("FirstStarLogger", "report: ${star.name}")
    }
}
