// Stand-in: the BidMachine ad SDK's point helper (not served on Maven Central): a point given as
// fractions of a view's width and height, in that view's pixels.
package io.bidmachine.iab.utils

import android.graphics.Point
import android.graphics.PointF

fun relativeToView(pointF: PointF, viewWidth: Int, viewHeight: Int): Point =
    Point((pointF.x * viewWidth).toInt(), (pointF.y * viewHeight).toInt())
