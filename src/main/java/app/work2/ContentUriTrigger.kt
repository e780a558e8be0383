/*
 * Value type pairing a content Uri with whether its descendants also trigger; equality and hashing
 * both use the two fields.
 */
package app.work2

import android.net.Uri

public class ContentUriTrigger(public val isTriggeredForDescendants: Boolean, public val uri: Uri) {

    override fun equals(other: Any?): Boolean {
        return this === other ||
            other != null &&
                javaClass == other.javaClass &&
                uri == (other as ContentUriTrigger).uri &&
                isTriggeredForDescendants == other.isTriggeredForDescendants
    }

    override fun hashCode(): Int {
        // 1231 and 1237 are the values Java's Boolean.hashCode uses.
        return 31 * uri.hashCode() + (if (isTriggeredForDescendants) 1231 else 1237)
    }
}
