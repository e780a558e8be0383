/*
 * Routes one call site to one of several unrelated actions picked by kind: UI callbacks, color
 * building, copying layer properties, cache lookups, forwarding credential errors, counting files
 * and clipped drawing. Each branch casts p1 and target to the types it expects, so if kind and the
 * captured value don't match, a ClassCastException is thrown when the function is called. Branches
 * that only act return Unit; the others return a Boolean, a PackedColor, a Pair or null.
 */
package app.interop

import accessibility.PropertyReceiver
import accessibility.PropertySetters
import accessibility.ValueHolder
import androidx.compose.foundation.lazy.layout.g1_2
import androidx.compose.runtime.c3_2
import androidx.compose.runtime.t2_2
import androidx.credentials.exceptions.GetCredentialException
import color.space.ColorSpace2
import color.space.CosUploader
import drawing.AdQueue
import drawing.DrawingReceiver
import graphics.ColorMath
import graphics.LayerScope
import graphics.LayerSpec
import graphics.PackedColor
import io.bidmachine.rendering.model.PrivacySheetParams
import io.bidmachine.rendering.view.PrivacySheetDialog
import io.bidmachine.util.cache.MediaFileCacheManager
import java.io.File
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import motion.DisplayUtils
import motion.DrawStateRestorer
import motion.Vector4
import painting.LayerPainter
import passkeys.CredentialFailureTask
import passkeys.CredentialRequestHandler
import shared.DrawTarget
import signin.CredentialCallbackHandler
import signin.CredentialErrorTask

// One-argument function whose behaviour is selected by [kind]; [target] is the captured value.
class MultiLambda(
    val target: Any?,
    val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // Passes the clicked action on to the captured dialog's click handler.
                val action = p1 as PrivacySheetParams.Action
                PrivacySheetDialog.`access$onActionClicked`(target as PrivacySheetDialog, action)
                Unit
            }

            // Structural equality (equals) against the captured value, so this works as a
            // predicate for finding that value.
            1 -> p1 == target

            2 -> {
                // Each component is clamped before use, for example v3 = 0.7 becomes 0.5 and v1 =
                // -0.2 becomes 0. The color is built in CosUploader.componentSpace and then
                // converted into the captured color space.
                val slot = p1 as Vector4
                val brightness = slot.v2.coerceIn(0f, 1f)
                val contrast = slot.v3.coerceIn(-0.5f, 0.5f)
                val saturation = slot.v4.coerceIn(-0.5f, 0.5f)
                val hue = slot.v1.coerceIn(0f, 1f)
                PackedColor(
                    PackedColor.convert(
                        ColorMath.fromComponents(
                            brightness,
                            contrast,
                            saturation,
                            hue,
                            CosUploader.componentSpace,
                        ),
                        target as ColorSpace2,
                    ),
                )
            }

            // True when p1 differs from the current value of the state held by the captured
            // DisplayUtils.
            3 -> p1 != ((target as DisplayUtils).state as t2_2).value

            4 -> {
                (p1 as LayerScope).setAlpha(((target as c3_2).value as Number).toFloat())
                Unit
            }

            5 -> {
                // Copies the captured spec onto the scope. cameraDistance and compositingStrategy
                // are assigned directly rather than through a setter, each behind a
                // compare-then-flag check.
                val outer = p1 as LayerScope
                val inner = target as LayerSpec
                outer.setScaleX(inner.scaleX)
                outer.setScaleY(inner.scaleY)
                outer.setAlpha(inner.alpha)
                // The render effect is cleared on every call, whatever the spec holds.
                outer.setTranslationX(inner.translationX)
                outer.setTranslationY(inner.translationY)
                val matrix = inner.cameraDistance
                // Only mark the property as changed when its value differs.
                if (outer.cameraDistance != matrix) {
                    outer.changedFlags = outer.changedFlags or 0x800
                    outer.cameraDistance = matrix
                }
                outer.setRotationX(inner.rotationX)
                outer.setRotationY(inner.rotationY)
                outer.setRotationZ(inner.rotationZ)
                outer.setRenderEffect(null)
                outer.setShadowElevation(inner.shadowElevation)
                outer.setShape(inner.shape)
                val shadow = inner.compositingStrategy
                // Same pattern with bit 0x80000, so an equal strategy leaves changedFlags
                // untouched.
                if (outer.compositingStrategy != shadow) {
                    outer.changedFlags = outer.changedFlags or 0x80000
                    outer.compositingStrategy = shadow
                }
                Unit
            }

            6 -> {
                PropertySetters.assignValue(p1 as PropertyReceiver, (target as ValueHolder).value)
                Unit
            }

            7 -> {
                PropertySetters.assignText(p1 as PropertyReceiver, target as String)
                Unit
            }

            8 -> {
                p1 as MutableList<Any?>
                // The cast throws if the captured function returns anything other than a Float.
                // Returning true lets callers treat the append as always successful.
                val width = (target as g1_2).invoke() as Float
                p1.add(width)
                true
            }

            9 -> {
                val cacheKey = p1 as String
                // Returns the key paired with its cached file, or null when the manager has no
                // file for that key, so callers can drop misses.
                val file = (target as MediaFileCacheManager)
                    .`getResourceCacheFile$bidmachine_android_sdk_bd_3_7_1`(cacheKey)
                if (file != null) {
                    Pair(cacheKey, file)
                } else {
                    null
                }
            }

            10 -> {
                val error = p1 as GetCredentialException
                val handler = target as CredentialCallbackHandler
                // The error is handled on the handler's own executor rather than on the calling
                // thread.
                handler.executor().execute(CredentialErrorTask(handler, error, 0))
                Unit
            }

            11 -> {
                val file = p1 as File
                // Counts only regular files; directories and missing paths are neither counted nor
                // accepted. Returning isFile lets this act as a filter that counts as it goes.
                val isFile = file.isFile
                if (isFile) {
                    (target as Ref.IntRef).element++
                }
                isFile
            }

            12 -> {
                val receiver = p1 as DrawingReceiver
                val effect = target as LayerPainter
                val paint = effect.clip
                // Clips only when a clip path exists and both flags are set; otherwise the content
                // is drawn unclipped.
                if (effect.hasClip && effect.clipActive && paint != null) {
                    val scope = receiver.drawTarget()
                    val context = scope.currentSize()
                    scope.canvas().save()
                    try {
                        val composite = (scope.owner as AdQueue).target as DrawTarget
                        composite.canvas().clipPath(paint)
                        effect.drawContent(receiver)
                    } finally {
                        // Runs in finally, so the saved canvas state is restored even if
                        // drawContent throws.
                        DrawStateRestorer.restore(scope, context)
                    }
                } else {
                    effect.drawContent(receiver)
                }
                Unit
            }

            else -> {
                // Reached for any kind outside 0 to 12, including negative values.
                val error = p1 as GetCredentialException
                val handler = target as CredentialRequestHandler
                (handler.executor().execute(CredentialFailureTask(handler, error, 0)))
                Unit
            }
        }
    }
}
