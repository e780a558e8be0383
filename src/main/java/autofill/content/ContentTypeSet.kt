/*
 * Treats an autofill content type as a set of strings; plus returns a new set holding both
 * operands' strings.
 */
package autofill.content

import androidx.compose.ui.autofill.ContentType

public class ContentTypeSet(
    public val types: Set<String>,
) : androidx.compose.ui.autofill.ContentType {
    override fun plus(
        contentType: ContentType,
    ): ContentType {
        // Any other ContentType implementation makes this cast throw ClassCastException.
        val otherTypes = (contentType as ContentTypeSet).types

        return ContentTypeSet(this.types + otherTypes)
    }
}
