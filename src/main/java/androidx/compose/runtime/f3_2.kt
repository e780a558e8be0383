/*
 * Adapts two-argument callbacks to the one-argument callback c. For b of 1 and up, p1 is a game
 * item and p2 its position, and invoke builds an exposure or play event for a fixed section and
 * passes it to c. Case 0 forwards p1 as it is once p2 is confirmed to be Unit. The result of c is
 * dropped and invoke always returns Unit.
 */
package androidx.compose.runtime

import app.home.sections.MiniGameItemUiModel
import app.launch.ExposureEvent
import app.launch.PlayEvent
import app.report.GameSection

// b selects which function body runs; c receives the built event.
class f3_2(
    val c: (Any?) -> Any?,
    val b: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (b) {
            0 -> {
                // The cast checks that p2 is Unit, and any other value throws ClassCastException.
                p2 as Unit
                c.invoke(p1)
            }
            1 -> {
                p1 as MiniGameItemUiModel
                p2 as Int
                val event = ExposureEvent(p1, GameSection.RECENTLY_PLAY, p2)
                c(event)
            }
            2 -> {
                p1 as MiniGameItemUiModel
                p2 as Int
                // Play events pass true as their third argument, in both case 2 and case 6.
                val event = PlayEvent(p1, GameSection.RECENTLY_PLAY, true, p2)
                c(event)
            }
            3 -> {
                p1 as MiniGameItemUiModel
                p2 as Int
                val event = ExposureEvent(p1, GameSection.ALSO_LIKE, p2)
                c(event)
            }
            4 -> {
                p1 as MiniGameItemUiModel
                p2 as Int
                val event = ExposureEvent(p1, GameSection.MOST_POPULAR, p2)
                c(event)
            }

            5 -> {
                p1 as MiniGameItemUiModel
                p2 as Int
                c(ExposureEvent(
                    p1,
                    GameSection.WHAT_PLAYING,
                    p2
                ))
            }
            6 -> {
                p1 as MiniGameItemUiModel
                p2 as Int
                c(PlayEvent(
                    p1,
                    GameSection.MOST_POPULAR,
                    true,
                    p2
                ))
            }
            else -> {
                // Every b above 6, not only 7, lands here and reports a banner exposure.
                p1 as MiniGameItemUiModel
                p2 as Int
                c(ExposureEvent(
                    p1,
                    GameSection.BANNER,
                    p2
                ))
            }
        }
        return Unit
    }
}
