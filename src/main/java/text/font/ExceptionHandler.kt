package text.font

import app.coroutine.a_2
import app.coroutine.h
import app.coroutine.i
import hf0.b0

// Coroutine exception handler that drops every exception it receives.
class ExceptionHandler(key: h, val mode: Int) : a_2(key), b0 {

    private fun dropException(context: i, exception: Throwable) {
    }

    /**
     * Both branches are empty, so every mode discards the exception without logging or rethrowing.
     */
    override fun handleException(context: i, exception: Throwable) {
        when (mode) {
            0 -> {
            }
            else -> {
            }
        }
    }
}
