/*
 * Tracks one zip download try: its URL, an optional label, the downloader used and a retry count
 * that starts at zero.
 */
package com.seldenia.booster.utils

import com.seldenia.booster.dynamic.SetupLoaderDownloader

internal class ZipDownloadAttempt(val url: String, val label: String?, val downloader: SetupLoaderDownloader) {
    var retryCount: Int = 0
}
