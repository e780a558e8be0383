package media

import android.graphics.Typeface
import app.typeface.MathUtil
import text.font.FontWeight
import text.font.SansSerifFontFamily
import text.font.TypefaceFactory
import com.dallevex.lorvavel.core.ResponseCallback
import com.google.android.gms.internal.ads.d3_2
import com.tencent.mars.xlog.Log

/**
 * The typeface factory below API 28 (app.dispatch7.MultiTypeHolder; text.font.ThreadUtil serves
 * API 28 and above): only normal and bold weights reach the platform there. The other callbacks this
 * one object implemented (bitmap pool, codecs, lorvavel client, rewarded ads, ...), which nothing
 * calls through it, are set aside unchanged in MediaSupportProviderRoles.
 */
class MediaSupportProvider : TypefaceFactory, ResponseCallback {

    override fun createDefaultTypeface(weight: FontWeight, style: Int): Typeface {
        return createTypeface(null, weight, style)
    }

    override fun createTypefaceFromFamily(
        family: SansSerifFontFamily,
        weight: FontWeight,
        style: Int
    ): Typeface {
        // Weights are bucketed by hundreds: 350 gives 3 (light), 500 gives medium and 900 gives
        // black. Weights of 1100 and up, or -100 and below, get plain sans-serif.
        val familyName = when (weight.value / 100) {
            in 0..1 -> "sans-serif-thin"
            in 2..3 -> "sans-serif-light"
            4 -> "sans-serif"
            5 -> "sans-serif-medium"
            in 6..7 -> "sans-serif"
            in 8..10 -> "sans-serif-black"
            else -> "sans-serif"
        }
        val extractedTypeface =
            if (familyName.isNotEmpty()) createTypeface(familyName, weight, style) else null
        // A typeface equal to the system default means the family name was not resolved.
        val validatedTypeface =
            if (extractedTypeface == null || extractedTypeface == Typeface.create(
                    Typeface.DEFAULT,
                    MathUtil.toTypefaceStyle(weight, style)
                ) || extractedTypeface == createTypeface(null, weight, style)
            ) null else extractedTypeface

        // When the named family did not resolve, plain sans-serif is used.
        return validatedTypeface ?: createTypeface("sans-serif", weight, style)
    }

    /**
     * The answer to a user info update sent on every default channel (UpdateUserInfoTask with
     * multi-channel on): logs the transport status; the native logger may be missing.
     */
    override fun onResponse3(resBody: ByteArray?, netResponse: d3_2?) {
        val message = "lorvavel updateRemoteUserInfo result: errType=" + netResponse?.b + " errCode=" + netResponse?.c
        try {
            Log.i("LorvaVelClient", message)
        } catch (e: UnsatisfiedLinkError) {
        }
    }

    companion object {

        fun createTypeface(name: String?, weight: FontWeight, style: Int): Typeface {
            // An empty name is treated like null. Style 0 with normal weight and no name returns
            // Typeface.DEFAULT directly.
            if (style == 0 && weight == FontWeight.Normal &&
                (name == null || name.isEmpty())
            ) {
                return Typeface.DEFAULT
            }
            val typefaceStyle = MathUtil.toTypefaceStyle(weight, style)
            return if (name == null || name.isEmpty()) {
                Typeface.defaultFromStyle(typefaceStyle)
            } else {
                Typeface.create(name, typefaceStyle)
            }
        }
    }
}
