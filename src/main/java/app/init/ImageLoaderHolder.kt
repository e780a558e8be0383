package app.init

import tc.BitmapMemoryCache

/**
 * The app's image loader as ObsaTorApp.cacheHolder holds it for AppMemoryMonitor: only its lazily
 * built memory cache (null when the loader has none). The program builds no image loader, so the
 * holder stays null and releaseCaches skips this step.
 */
interface ImageLoaderHolder {
    val memoryCacheLazy: Lazy<BitmapMemoryCache?>
}
