// Stand-in for media3's SubtitleParser and SubtitleParser.Factory (not served), under the names
// text.TextParser / text.AnalyticsTracker that the code gives them.
package text

import androidx.media3.common.Format

/** Parses subtitles of one format. */
interface TextParser

/** Makes subtitle parsers for the formats it supports. */
interface AnalyticsTracker {
    fun supportsFormat(format: Format?): Boolean

    fun getCueBehavior(format: Format?): Int

    fun create(format: Format?): TextParser
}
