package app.channel

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.provider.Settings
import com.renrinex.android.asdk.core.ASDKManager
import java.security.MessageDigest

/**
 * The app's own identity for the payment SDK: its package info, the MD5 of its signing
 * certificate (lower-case hex, as the server's apk sign is compared) and the device's Android id.
 */
object SignUtil {
    @JvmField
    @Suppress("DEPRECATION")
    val packageInfo: PackageInfo = ASDKManager.app.packageManager.getPackageInfo(
        ASDKManager.app.packageName, PackageManager.GET_SIGNATURES
    )

    /** MD5 of the first signing certificate; "" when the package carries none. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getSignature(): String {
        val cert = packageInfo.signatures?.firstOrNull() ?: return ""
        return MessageDigest.getInstance("MD5").digest(cert.toByteArray())
            .joinToString("") { "%02x".format(it) }
    }

    @JvmField
    val sign: String = getSignature()

    @JvmStatic
    fun getAppSign(): String = sign

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getAndroidId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
