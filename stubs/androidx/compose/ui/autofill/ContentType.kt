// Stand-in for Jetpack Compose UI's autofill ContentType (androidx.compose.ui:ui, not served here):
// the hint set a field gives autofill, which autofill.content.ContentTypeSet implements; two
// content types join with plus.
package androidx.compose.ui.autofill

interface ContentType {
    operator fun plus(contentType: ContentType): ContentType
}
