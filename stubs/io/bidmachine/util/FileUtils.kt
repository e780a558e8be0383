// Stand-in: the BidMachine SDK's file helpers (the SDK is not served): decodeToBitmapSafely decodes the file with
// the given options, null when it cannot be read.
package io.bidmachine.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

fun File.decodeToBitmapSafely(options: BitmapFactory.Options): Bitmap? =
    try {
        BitmapFactory.decodeFile(path, options)
    } catch (e: Throwable) {
        null
    }
