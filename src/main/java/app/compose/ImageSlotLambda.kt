/*
 * Supplies slot content. Kinds 0 to 5 draw the same ImagePlaceholder, differing only in whether
 * the second argument is cast to f (even kinds) or e (odd kinds), and each returns Unit. Any other
 * kind builds an r from a coroutine context, an Android context, a t and a c_2.
 */
package app.compose

import android.content.Context
import androidx.compose.runtime.u
import app.image.ImagePlaceholder
import app.locale.c_2
import kotlin.coroutines.CoroutineContext
import lc.e
import lc.f
import v2.r
import v2.t

class ImageSlotLambda(val kind: Int) : mc0.r {
  override fun b(scope: Any?, it: Any?, composer: Any?, changed: Any?): Any? {
    return when (kind) {
      0 -> { scope as lc.u; it as f; composer as u; changed as Int
        // The placeholder is drawn only when composer.O agrees. Its second argument is false just
        // when bit 0 is clear and bit 7 is set: changed 128 gives false, 129 gives true.
        if (composer.O(changed and 1, (changed and 0x81) != 128)) { ImagePlaceholder.Placeholder(0, 0, 0L, composer) } else composer.R();
        return Unit }
      1 -> { scope as lc.u; it as e; composer as u; changed as Int
        if (composer.O(changed and 1, (changed and 0x81) != 128)) { ImagePlaceholder.Placeholder(0, 0, 0L, composer) } else composer.R();
        return Unit }
      2 -> { scope as lc.u; it as f; composer as u; changed as Int
        if (composer.O(changed and 1, (changed and 0x81) != 128)) { ImagePlaceholder.Placeholder(0, 0, 0L, composer) } else composer.R();
        return Unit }
      3 -> { scope as lc.u; it as e; composer as u; changed as Int
        if (composer.O(changed and 1, (changed and 0x81) != 128)) { ImagePlaceholder.Placeholder(0, 0, 0L, composer) } else composer.R();
        return Unit }
      4 -> { scope as lc.u; it as f; composer as u; changed as Int
        if (composer.O(changed and 1, (changed and 0x81) != 128)) { ImagePlaceholder.Placeholder(0, 0, 0L, composer) } else composer.R();
        return Unit }
      5 -> { scope as lc.u; it as e; composer as u; changed as Int
        if (composer.O(changed and 1, (changed and 0x81) != 128)) { ImagePlaceholder.Placeholder(0, 0, 0L, composer) } else composer.R();
        return Unit }
      else -> { val parentContext = scope as CoroutineContext; val context = it as Context; val config = composer as t; val extra = changed as c_2
        return r(parentContext, context, config, extra)
 }
    }
  }
}
