/*
 * One function object serves many callbacks: the kind fixed at construction selects the branch,
 * and every branch uses the one shared state holder. Layout callbacks store coordinates, a string
 * or a size flag. One kind builds enter and exit transitions from a direction held in state.
 * Another quantizes a loaded bitmap into swatches and stores a colour.
 */
package app.compose

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.SparseBooleanArray
import androidx.compose.foundation.lazy.layout.a0
import androidx.compose.runtime.b1
import androidx.compose.runtime.l0
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.LayoutDirection
import v3.d0
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.sqrt

class ImageCallbacks(val state: b1, val kind: Int) : (Any?) -> Any? {
  override fun invoke(o: Any?): Any? {
    return when (kind) {
      0 -> {
        // Stores true only when both bounds differences exceed one, so a result 0.5 wide or
        // exactly 1.0 tall stores false.
        val coordinates = o as LayoutCoordinates; val bounds = l4.b0.f(coordinates, true); val width = bounds.c - bounds.a; val height = bounds.d - bounds.b; state.setValue(width > 1.0f && height > 1.0f); Unit
      }
      1 -> {
        // Fade combined with a slide whose direction comes from the stored state
        val scope = o as u1.t
        val easing = v1.v.b
        val fadeSpec = v1.c_2.n(400, 2, easing)
        val slideSpec = v1.c_2.n(400, 2, easing)
        val fadeIn = u1.m0.a(fadeSpec)
        // Directions 0 to 3 pick fixed branches, 4 acts as 0 under left-to-right layout and as 1
        // under right-to-left, 5 does the reverse, and anything else falls to u1.r0.b.
        val enterDirection = (state.getValue() as u1.m).a
        val enterOffset = u1.c_2.l
        val slideIn = if (enterDirection == 0 || enterDirection == 4 && scope.b == LayoutDirection.Ltr || enterDirection == 5 && scope.b == LayoutDirection.Rtl) {
          u1.r0(u1.a1(null, u1.y0(u1.l0(u1.s(enterOffset, scope, 0), 0), slideSpec), null, null, 125))
        } else if (enterDirection == 1 || enterDirection == 4 && scope.b == LayoutDirection.Rtl || enterDirection == 5 && scope.b == LayoutDirection.Ltr) {
          u1.r0(u1.a1(null, u1.y0(u1.l0(u1.s(enterOffset, scope, 1), 0), slideSpec), null, null, 125))
        } else if (enterDirection == 2) {
          u1.r0(u1.a1(null, u1.y0(u1.l0(u1.s(enterOffset, scope, 2), 1), slideSpec), null, null, 125))
        } else if (enterDirection == 3) {
          u1.r0(u1.a1(null, u1.y0(u1.l0(u1.s(enterOffset, scope, 3), 1), slideSpec), null, null, 125))
        } else {
          u1.r0.b
        }
        val merged = fadeIn.a(slideIn)
        val fadeOut = u1.s0(u1.a1(u1.t0(fadeSpec), null, null, null, 126))
        // State is read again for the exit slide, whose tags run 4 to 7 where enter used 0 to 3.
        val exitDirection = (state.getValue() as u1.m).a
        val exitOffset = u1.c_2.m
        val slideOut = if (exitDirection == 0 || exitDirection == 4 && scope.b == LayoutDirection.Ltr || exitDirection == 5 && scope.b == LayoutDirection.Rtl) {
          u1.s0(u1.a1(null, u1.y0(u1.l0(u1.s(scope, exitOffset, 4), 2), slideSpec), null, null, 125))
        } else if (exitDirection == 1 || exitDirection == 4 && scope.b == LayoutDirection.Rtl || exitDirection == 5 && scope.b == LayoutDirection.Ltr) {
          u1.s0(u1.a1(null, u1.y0(u1.l0(u1.s(scope, exitOffset, 5), 2), slideSpec), null, null, 125))
        } else if (exitDirection == 2) {
          u1.s0(u1.a1(null, u1.y0(u1.l0(u1.s(scope, exitOffset, 6), 3), slideSpec), null, null, 125))
        } else if (exitDirection == 3) {
          u1.s0(u1.a1(null, u1.y0(u1.l0(u1.s(scope, exitOffset, 7), 3), slideSpec), null, null, 125))
        } else {
          u1.s0.b
        }
        val exitMerged = fadeOut.a(slideOut)
        val sizeMode = u1.i.b
        u1.z(merged, exitMerged)
      }
      2 -> {
        val success = o as lc.g; val drawable = success.b.a; val bitmapDrawable = if (drawable is BitmapDrawable) drawable else null; val source = bitmapDrawable?.bitmap
        // When the drawable is not a BitmapDrawable, nothing is computed and state keeps its
        // previous colour.
        if (source != null) {
          val filters = ArrayList<ma.f>(); val areas = ArrayList<ma.c_2>(); require(!source.isRecycled) { "Bitmap is not valid" }
          areas.add(ma.e.a); filters.add(ma.f.d); filters.add(ma.f.e); filters.add(ma.f.f); filters.add(ma.f.g); filters.add(ma.f.h); filters.add(ma.f.i)
          // Downscale large bitmaps before quantizing
          val pixels = source.width * source.height; val maxPixels = 112 * 112; val scale = if (pixels > maxPixels) sqrt(maxPixels.toDouble() / pixels) else -1.0
          // A scale of -1.0 means the bitmap is within 112x112 pixels and is read as is; for
          // example 224x224 has 50176 pixels, ratio 0.25 and scale 0.5, giving a 112x112 copy.
          val bitmap = if (scale <= 0.0) source else Bitmap.createScaledBitmap(source, ceil(source.width * scale).toInt(), ceil(source.height * scale).toInt(), false)
          val arr = IntArray(bitmap.width * bitmap.height); bitmap.getPixels(arr, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
          // Only a scaled copy made here is recycled after its pixels are read; the caller's
          // bitmap is left untouched.
          val palette = ma.b_2(arr, if (areas.isEmpty()) null else areas.toTypedArray()); if (bitmap != source) { bitmap.recycle(); }
          val usedSwatches = SparseBooleanArray(); val result = androidx.collection.ArrayMap<Any?, Any?>(0)
          // The dominant swatch has the largest e, the first one on ties, and its e normalizes the
          // population scores below.
          val dominantSwatch = palette.c.maxByOrNull { (it as ma.d_2).e } as ma.d_2?
          filters.forEach { filter ->
            // Normalize the positive weights so they sum to one
            val weightSum = filter.c.fold(0.0f) { s, weight -> if (weight > 0.0f) s + weight else s }
            // Weights are rewritten in place inside each filter object, and a set with no positive
            // weight (sum zero) is left as is, so nothing divides by zero.
            if (weightSum != 0.0f) { for (index in filter.c.indices) { val weight = filter.c[index]; if (weight > 0.0f) filter.c[index] = weight / weightSum } }
            var bestSwatch: ma.d_2? = null; var bestScore = 0.0f
            for (item in palette.c) {
              val swatch = item as ma.d_2; val hsl = swatch.b()
              // A swatch qualifies only if its saturation and lightness lie within the filter's
              // [0]..[2] bounds and no earlier filter took its d, so filter order decides
              // contested swatches.
              if (hsl[1] >= filter.a[0] && hsl[1] <= filter.a[2] && hsl[2] >= filter.b[0] && hsl[2] <= filter.b[2] && !usedSwatches.get(swatch.d)) {
                val hslScore = swatch.b(); val compare = (dominantSwatch?.e ?: 1)
                val satWeight = filter.c[0]; val satScore = if (satWeight > 0.0f) (1.0f - abs(hslScore[1] - filter.a[1])) * satWeight else 0.0f
                val lumWeight = filter.c[1]; val lumScore = if (lumWeight > 0.0f) (1.0f - abs(hslScore[2] - filter.b[1])) * lumWeight else 0.0f
                // Example: weights 1,2,1 normalize to 0.25,0.5,0.25. Saturation 0.8 against 0.6
                // gives 0.2, lightness on target gives 0.5, and e of 50 against 100 gives 0.125,
                // for 0.825.
                val popWeight = filter.c[2]; val score = satScore + lumScore + (if (popWeight > 0.0f) swatch.e.toFloat() / compare * popWeight else 0.0f)
                if (bestSwatch == null || score > bestScore) { bestSwatch = swatch; bestScore = score; }
              }
            }
            // The winner's d is marked so later filters skip it; a filter with no qualifying
            // swatch maps to null.
            if (bestSwatch != null) { usedSwatches.append(bestSwatch.d, true); }
            result.put(filter, bestSwatch)
          }
          usedSwatches.clear()
          // With no swatches, the dominant colour falls back to Color.b.
          val fallbackArgb = d0.v(Color.b); val color = d0.c(dominantSwatch?.d ?: fallbackArgb); state.setValue(Color(color))
        }
        Unit
      }
      3 -> {
        o as l0?
        a0(state, 5)
      }
      4 -> { val offset = o as Offset?; val callback = state.getValue() as (Any?) -> Any?; callback.invoke(offset); Unit }
      // Kinds 5, 6, 7 and 9 each store the possibly null coordinates.
      5 -> { val coordinates = o as LayoutCoordinates?; state.setValue(coordinates); Unit }
      6 -> { val coordinates = o as LayoutCoordinates?; state.setValue(coordinates); Unit }
      7 -> { val coordinates = o as LayoutCoordinates?; state.setValue(coordinates); Unit }
      8 -> { val text = o as String; state.setValue(text); Unit }
      9 -> { val coordinates = o as LayoutCoordinates?; state.setValue(coordinates); Unit }
      else -> {
        // Unlike the other kinds, this one returns a value: the Float mapped through the function
        // in state, which must return a Number.
        val value = o as Float
        val adapter = state.getValue() as (Any?) -> Any?
        (adapter.invoke(value) as Number).toFloat()
      }
    }
  }
}
