// Stand-in for media3's Format (not served; called members only): a media format, its sample MIME type.
package androidx.media3.common

class Format(@JvmField val sampleMimeType: String? = null)
