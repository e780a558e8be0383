/*
 * Wraps platform shortcut, window, accessibility, outline and surface calls as static JVM helpers,
 * picking code paths by SDK level. Pinning and pushing shortcuts both get the ShortcutManager
 * through PlatformCompat. Below API 26, pinning falls back to an install-shortcut broadcast, which
 * first checks isShortcutRequestSupported. On first use, pushShortcuts fills two shared volatile
 * fields, the compat saver and the listener list, and later calls reuse them. createRecorderConfig
 * derives a recording size from the screen bounds, the display density and the request's quality.
 */
package app.shortcut

import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutInfoCompatSaver
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Insets
import android.graphics.Outline
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.os.ext.SdkExtensions
import android.text.TextUtils
import android.util.Log
import android.view.DisplayCutout
import android.view.Surface
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityNodeInfo

import androidx.appcompat.app.c0
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.f1_2

import app.compat.PlatformCompat
import app.graphics.PathShape
import app.graphics.Shape
import app.ipc.CueUtils
import app.math.MathUtil
import app.monitor5.VersionHelper
import app.permission.PermissionChecker
import screenshot.ImageRequest
import screenshot.RecordingQuality
import screenshot.ScreenshotRecorderConfig

/**
 * Helpers for working with shortcuts and related platform calls.
 */
object ShortcutHelper {

    /**
     * Saver loaded by reflection, or a plain [ShortcutInfoCompatSaver] when none is available.
     */
    @JvmField
    @Volatile
    var sShortcutInfoCompatSaver: ShortcutInfoCompatSaver<*>? = null

    /**
     * Shortcut listeners declared in the app's manifest.
     */
    @JvmField
    @Volatile
    var sShortcutListeners: ArrayList<Any?>? = null

    /**
     * Callers must be on API 30 or later, because the platform factory used here exists only from
     * that level.
     */
    @JvmStatic
    fun createAdaptiveIcon(uri: Uri): Icon {
        return Icon.createWithAdaptiveBitmapContentUri(uri)
    }

    /**
     * Builds a recorder configuration scaled from the current screen size.
     */
    @JvmStatic
    fun createRecorderConfig(context: Context, request: ImageRequest): ScreenshotRecorderConfig {
        val manager = context.getSystemService("window") as WindowManager
        val bounds: Rect
        // On API 30+ the bounds come from the current window metrics. Earlier levels use the
        // display's real size, which gives a rect anchored at the origin.
        if (VersionHelper.instance.sdkInt() >= 30) {
            bounds = manager.currentWindowMetrics.bounds
        } else {
            val point = Point()
            manager.defaultDisplay.getRealSize(point)
            bounds = Rect(0, 0, point.x, point.y)
        }
        // Both sides are rounded to the nearest multiple of 16
        val scaledHeight = MathUtil.roundToInt(
            bounds.height() / context.resources.displayMetrics.density * (request.quality as RecordingQuality).sizeScale
        )
        // A remainder of 8 rounds down, so ties go to the lower multiple. For example, 1000 has
        // remainder 8 and becomes 992, while 1001 has remainder 9 and becomes 1008.
        val heightRemainder = scaledHeight % 16
        val height = if (heightRemainder <= 8) scaledHeight - heightRemainder else scaledHeight + (16 - heightRemainder)
        // The width works the same way: 1080 px at density 3.0 with sizeScale 0.5 scales to 180,
        // whose remainder 4 rounds it down to 176.
        val scaledWidth = MathUtil.roundToInt(
            bounds.width() / context.resources.displayMetrics.density * (request.quality as RecordingQuality).sizeScale
        )
        val widthRemainder = scaledWidth % 16
        val width = if (widthRemainder <= 8) scaledWidth - widthRemainder else scaledWidth + (16 - widthRemainder)
        // The scale factors map screen pixels to recording pixels; for example, a width of 176
        // over 1080 bounds gives about 0.163. Each quality cast throws ClassCastException when the
        // request's quality is not a RecordingQuality.
        return ScreenshotRecorderConfig(
            width,
            height,
            width.toFloat() / bounds.width(),
            height.toFloat() / bounds.height(),
            request.frameRate,
            (request.quality as RecordingQuality).bitRate
        )
    }

    @JvmStatic
    fun checkSdkExtension(i: Int) {
        SdkExtensions.getExtensionVersion(i)
    }

    /**
     * Returns the pinned shortcuts of this app.
     */
    @JvmStatic
    fun getAllShortcuts(context: Context): List<ShortcutInfoCompat> {
        // API 30+ queries the manager with a match flag. API 25 to 29 copies getPinnedShortcuts
        // into a list. Below 25 there is no ShortcutManager, so an empty list is returned.
        if (Build.VERSION.SDK_INT >= 30) {
            return ShortcutInfoCompat.fromShortcuts(
                context,
                context.getSystemService(ShortcutManager::class.java)
                    .getShortcuts(4)
            )
        }
        if (Build.VERSION.SDK_INT >= 25) {
            val shortcutManager: ShortcutManager =
                context.getSystemService(ShortcutManager::class.java)
            val arrayList: ArrayList<ShortcutInfo> = ArrayList()
            arrayList.addAll(shortcutManager.getPinnedShortcuts())
            return ShortcutInfoCompat.fromShortcuts(context, arrayList)
        }
        return emptyList<ShortcutInfoCompat>()
    }

    @JvmStatic
    fun getStateDescription(accessibilityNodeInfo: AccessibilityNodeInfo): CharSequence? {
        return accessibilityNodeInfo.stateDescription
    }

    @JvmStatic
    fun getWaterfallInsets(cutout: DisplayCutout): Insets {
        return cutout.waterfallInsets
    }

    /**
     * Whether the launcher accepts requests to pin shortcuts.
     */
    @JvmStatic
    fun isShortcutRequestSupported(context: Context): Boolean {
        // From API 26 the launcher is asked directly. Before that, support needs two things: the
        // app must hold the install-shortcut permission (a check result of 0), and at least one
        // receiver of the install action must require either no permission or exactly that one.
        if (Build.VERSION.SDK_INT >= 26) {
            return PlatformCompat.asShortcutManager(
                context.getSystemService(
                    PlatformCompat.getShortcutManagerClass()
                )
            ).isRequestPinShortcutSupported()
        }
        if (PermissionChecker.checkSelfPermission(context, "com.android.launcher.permission.INSTALL_SHORTCUT") != 0) {
            return false
        }
        for (resolveInfo in context.packageManager.queryBroadcastReceivers(
            Intent("com.android.launcher.action.INSTALL_SHORTCUT"),
            0
        )) {
            val str: String? = resolveInfo.activityInfo.permission
            if (TextUtils.isEmpty(str) || "com.android.launcher.permission.INSTALL_SHORTCUT".equals(
                    str
                )
            ) {
                return true
            }
        }
        return false
    }


    /**
     * Asks the launcher to pin the given shortcut, through the install-shortcut broadcast
     * before API 26.
     */
    @JvmStatic
    fun requestPinShortcut(context: Context, shortcutInfoCompat: ShortcutInfoCompat, intentSender: IntentSender?): Boolean {
        // API 26+ hands the converted ShortcutInfo and the optional sender straight to the
        // platform pin request.
        if (Build.VERSION.SDK_INT >= 26) {
            return PlatformCompat.asShortcutManager(
                context.getSystemService(
                    PlatformCompat.getShortcutManagerClass()
                )
            ).requestPinShortcut(shortcutInfoCompat.toShortcutInfo(), intentSender)
        }
        if (!isShortcutRequestSupported(context)) {
            return false
        }
        // Only the last element of intents is sent, so that array must not be empty. The label
        // goes in as plain text.
        val createShortcutIntent = Intent("com.android.launcher.action.INSTALL_SHORTCUT")
        val intentArr = shortcutInfoCompat.intents
        createShortcutIntent.putExtra(
            "android.intent.extra.shortcut.INTENT",
            intentArr[intentArr.size - 1]
        ).putExtra(
            "android.intent.extra.shortcut.NAME",
            shortcutInfoCompat.label.toString()
        )
        val icon = shortcutInfoCompat.icon
        if (icon != null) {
            val context2 = shortcutInfoCompat.context
            // Refresh the resource id of a resource icon from its name
            if (icon.mType == 2 && icon.mObj1 != null) {
                val string = icon.mObj1 as String
                if (string.contains(":")) {
                    val split = string.split(":")
                    val split2 = split[1].split("/")
                    val str = split2[0]
                    val str2 = split2[1]
                    val str3 = split[0]
                    val identifier: Int
                    // For this literal entry name the stored id is kept, and only a message is
                    // logged.
                    if ("0_resource_name_obfuscated" == str2) {
                        Log.i(
                            "IconCompat",
                            "Found obfuscated resource, not trying to update resource id for it"
                        )
                    } else {
                        val pkg: String? = icon.getResPackage()
                        var res: Resources?
                        if ("android" == pkg) {
                            res = Resources.getSystem()
                        } else {
                            val packageManager = context2.packageManager
                            try {
                                var applicationInfo =
                                    packageManager.getApplicationInfo(pkg, 8192)
                                if (applicationInfo != null) {
                                    res = packageManager.getResourcesForApplication(
                                        applicationInfo
                                    )
                                } else {
                                    res = null
                                }
                            } catch (e: PackageManager.NameNotFoundException) {
                                Log.e("IconCompat", "Unable to find pkg=$pkg for icon", e)
                                res = null
                            }
                        }
                        // A null res keeps the old id in mInt1. If the name is unknown,
                        // getIdentifier returns 0, and that 0 then replaces the stored id.
                        identifier = res?.getIdentifier(str2, str, str3) ?: icon.mInt1
                        if (icon.mInt1 != identifier) {
                            Log.i(
                                "IconCompat",
                                "Id has changed for $pkg $string"
                            )
                            icon.mInt1 = identifier
                        }
                    }
                }
            }
            // Bitmap icons are added as they are. Adaptive bitmaps are first turned into a legacy
            // bitmap. Resource icons go in as a ShortcutIconResource built from the owning
            // package's context. Any other icon type throws IllegalArgumentException.
            when (icon.mType) {
                1 -> {
                    val bitmap: Bitmap? = icon.mObj1 as Bitmap?
                    createShortcutIntent.putExtra("android.intent.extra.shortcut.ICON", bitmap)
                }
                5 -> createShortcutIntent.putExtra(
                    "android.intent.extra.shortcut.ICON",
                    IconCompat.createLegacyIconFromAdaptiveIcon(icon.mObj1 as Bitmap?, true)
                )
                2 -> try {
                    createShortcutIntent.putExtra(
                        "android.intent.extra.shortcut.ICON_RESOURCE",
                        Intent.ShortcutIconResource.fromContext(
                            context2.createPackageContext(icon.getResPackage(), 0),
                            icon.mInt1
                        )
                    )
                } catch (e2: PackageManager.NameNotFoundException) {
                    // A missing package surfaces as IllegalArgumentException, and the message
                    // names mObj1.
                    throw IllegalArgumentException("Can't find package " + icon.mObj1, e2)
                }
                else -> throw IllegalArgumentException("Icon type not supported for intent shortcuts")
            }
        }
        // Without a sender the broadcast is sent plainly. With one, sendOrderedBroadcast is used
        // with an initial result code of -1. Both paths return true once the broadcast is sent,
        // whether or not the launcher actually pins the shortcut.
        return if (intentSender == null) {
            context.sendBroadcast(createShortcutIntent)
            true
        } else {
            context.sendOrderedBroadcast(
                createShortcutIntent, null,
                c0(
                    intentSender, 3
                ), null, -1, null as String?, null
            )
            true
        }
    }

    /**
     * Toggles the layout-stable UI flag together with the decor's system window fitting.
     *
     * @param fits true to make decor fit system windows
     */
    @JvmStatic
    fun setWindowDecorFits(window: Window, fits: Boolean) {
        val decorView = window.decorView
        val systemUiVisibility: Int = decorView.getSystemUiVisibility()
        // The other visibility bits are kept, and only the layout-stable bit changes. The legacy
        // flag therefore always agrees with the fits value passed to setDecorFitsSystemWindows.
        decorView.setSystemUiVisibility(
            if (fits) systemUiVisibility and 0x100.inv() else systemUiVisibility or 0x100
        )
        window.setDecorFitsSystemWindows(fits)
    }

    @JvmStatic
    fun setDecorFitsSystemWindows(window: Window, fits: Boolean) {
        window.setDecorFitsSystemWindows(fits)
    }

    /**
     * Marks the view as important for content capture.
     */
    @JvmStatic
    fun markImportantForContentCapture(view: View) {
        view.importantForContentCapture = 1
    }

    @JvmStatic
    fun setOutlinePath(outline: Outline, shape: Shape) {
        // Only a PathShape can supply a Path, so any other shape throws instead of leaving the
        // outline as it was.
        if (shape !is PathShape) {
            throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
        }
        outline.setPath(shape.path)
    }

    @JvmStatic
    fun setStateDescription(
        accessibilityNodeInfo: AccessibilityNodeInfo,
        charSequence: CharSequence?
    ) {
        accessibilityNodeInfo.stateDescription = charSequence
    }

    /**
     * Sets the surface frame rate; a zero rate uses the default compatibility,
     * any other rate the fixed-source one.
     */
    @JvmStatic
    fun setSurfaceFrameRate(surface: Surface, frameRate: Float) {
        // An IllegalStateException from setFrameRate is logged and swallowed, so the caller goes
        // on without the rate being applied.
        val compatibility = if (frameRate == 0.0f) 0 else 1
        try {
            surface.setFrameRate(frameRate, compatibility)
        } catch (e: IllegalStateException) {
            io.bidmachine.media3.common.util.Log.e("VideoFrameReleaseHelper", "Failed to call Surface.setFrameRate", e)
        }
    }

    /**
     * Same as [setSurfaceFrameRate], logging failures through [CueUtils].
     */
    @JvmStatic
    fun setOutputSurfaceFrameRate(surface: Surface, frameRate: Float) {
        val compatibility = if (frameRate == 0.0f) 0 else 1
        try {
            surface.setFrameRate(frameRate, compatibility)
        } catch (e: IllegalStateException) {
            CueUtils.logError("VideoFrameReleaseHelper", "Failed to call Surface.setFrameRate", e)
        }
    }

    /**
     * Updates one or more shortcuts with the given information.
     * It can be call multiple times to update different information for the shortcuts.
     */
    @JvmStatic
    fun pushShortcuts(
        context: Context,
        shortcutInfoCompat: List<ShortcutInfoCompat>
    ): Boolean {
        // On API 32 and below the list is copied. This makes the MutableList cast below valid and
        // keeps the caller's list unchanged when entries are replaced or removed.
        var shortcutInfoCompat: List<ShortcutInfoCompat> = shortcutInfoCompat
        if (Build.VERSION.SDK_INT <= 32) {
            shortcutInfoCompat = ArrayList(shortcutInfoCompat)
        }
        if (Build.VERSION.SDK_INT <= 29) {
            // URI icons are decoded into bitmap icons; shortcuts whose icon can't be loaded are dropped
            val mutableShortcuts = shortcutInfoCompat as MutableList<ShortcutInfoCompat>
            // The loop runs over a snapshot, so removing from mutableShortcuts inside it does not
            // trigger a ConcurrentModificationException.
            for (shortcutInfoCompat3 in ArrayList(mutableShortcuts)) {
                val icon = shortcutInfoCompat3.icon
                if (icon != null) {
                    val type = icon.mType
                    // Icons of types other than 6 and 4 are kept as they are. A shortcut with a
                    // null icon skips this block and is removed below.
                    if (type != 6 && type != 4) {
                        continue
                    }
                    val g = icon.getUriInputStream(context)
                    if (g != null) {
                        // use closes the stream even if decoding throws. A null bitmap, like a
                        // null stream, leads to the shortcut being removed.
                        val decodeStream = g.use { BitmapFactory.decodeStream(it) }
                        if (decodeStream != null) {
                            val iconCompat: IconCompat
                            // Type 6 becomes type 5 and type 4 becomes type 1, the two bitmap
                            // types that requestPinShortcut can put into its intent.
                            if (type == 6) {
                                iconCompat = IconCompat(5)
                                iconCompat.mObj1 = decodeStream
                            } else {
                                iconCompat = IconCompat(1)
                                iconCompat.mObj1 = decodeStream
                            }
                            shortcutInfoCompat3.icon = iconCompat
                            continue
                        }
                    }
                }
                mutableShortcuts.remove(shortcutInfoCompat3)
            }
        }
        // On API 25+ the platform update must succeed. A false result returns before the saver and
        // the listeners see the shortcuts.
        if (Build.VERSION.SDK_INT >= 25) {
            val shortcutInfoArr: ArrayList<ShortcutInfo> = ArrayList()
            for (shortcutInfoCompat4 in shortcutInfoCompat) {
                shortcutInfoArr.add(shortcutInfoCompat4.toShortcutInfo())
            }
            if (!PlatformCompat.asShortcutManager(
                    context.getSystemService(
                        PlatformCompat.getShortcutManagerClass()
                    )
                ).updateShortcuts(shortcutInfoArr)
            ) {
                return false
            }
        }
        // The saver is created only once. It is the reflected share-target implementation when
        // that class and its getInstance(Context) exist; otherwise it is a plain saver. Reflection
        // failures are ignored.
        if (sShortcutInfoCompatSaver == null) {
            try {
                val obj2: Any? = Class.forName(
                    "androidx.sharetarget.ShortcutInfoCompatSaverImpl",
                    false,
                    ShortcutHelper::class.java.classLoader
                )
                    .getMethod(
                        "getInstance",
                        *arrayOf<Class<Context>>(Context::class.java)
                    )
                    .invoke(null, context)
                sShortcutInfoCompatSaver = obj2 as ShortcutInfoCompatSaver<*>?
            } catch (e4: Exception) {
            }
            if (sShortcutInfoCompatSaver == null) {
                sShortcutInfoCompatSaver = ShortcutInfoCompatSaver<Void?>()
            }
        }
        // The saver gets the possibly filtered list, not necessarily the caller's original one.
        sShortcutInfoCompatSaver!!.addShortcuts(shortcutInfoCompat)
        // Listeners are looked up once. They come from activities in this package that handle the
        // listener action and name an implementation class in their meta-data. Each class is
        // loaded by reflection through a static getInstance(Context), and any failure skips that
        // entry.
        if (sShortcutListeners == null) {
            val arrayList: ArrayList<Any?> = ArrayList()
            val packageManager = context.packageManager
            val intent = Intent("androidx.core.content.pm.SHORTCUT_LISTENER")
            intent.setPackage(context.packageName)
            for (resolveInfo in packageManager.queryIntentActivities(
                intent,
                PackageManager.GET_META_DATA
            )) {
                val activityInfo = resolveInfo.activityInfo
                if (activityInfo != null) {
                    val bundle = activityInfo.metaData
                    if (bundle != null) {
                        val string = bundle.getString("androidx.core.content.pm.shortcut_listener_impl")
                        if (string != null) {
                            try {
                                val listener: Any? = Class.forName(
                                    string,
                                    false,
                                    ShortcutHelper::class.java.classLoader
                                ).getMethod(
                                    "getInstance",
                                    *arrayOf<Class<Context>>(Context::class.java)
                                ).invoke(
                                    null, context
                                )
                                // No listener type is kept, so only a null instance can be registered
                                if (listener != null) {
                                    throw ClassCastException()
                                }
                                arrayList.add(null)
                            } catch (e5: Exception) {
                            }
                        }
                    }
                }
            }
            // The null check is repeated so that a list already set by another call is not
            // replaced.
            if (sShortcutListeners == null) {
                sShortcutListeners = arrayList
            }
        }
        val it = sShortcutListeners!!.iterator()
        if (it.hasNext()) {
            throw f1_2.d(it)
        }
        // This point is reached only when the listener list is empty; otherwise the line above
        // throws.
        return true
    }
}
