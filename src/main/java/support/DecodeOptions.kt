package support

import android.content.Context
import android.graphics.Bitmap
import requests.ImageSize

/** What keyers, fetchers and decoders of one load go by: its context, bitmap config and size. */
class DecodeOptions(
    @JvmField val context: Context,
    @JvmField val config: Bitmap.Config,
    @JvmField val size: ImageSize,
)
