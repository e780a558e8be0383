/*
 * Reads the vendor API level from WindowExtensionsProvider and reports 0 when the lookup throws
 * NoClassDefFoundError, UnsupportedOperationException or NullPointerException, so callers get 0
 * instead of an exception.
 */
package app.window.compat

import androidx.window.extensions.WindowExtensionsProvider

internal object WindowVendorLevel {
    private val TAG = WindowVendorLevel::class.simpleName

    fun getVendorApiLevel(): Int {
        // Extensions are missing or unsupported on this device.
        return try {
            WindowExtensionsProvider.getWindowExtensions().vendorApiLevel
        } catch (e: NoClassDefFoundError) {
            0
        } catch (e: UnsupportedOperationException) {
            0
        } catch (e: NullPointerException) {
            0
        }
    }
}
