// Stand-in for Jetpack Compose foundation layout (androidx.compose.foundation:foundation-layout),
// which the code calls by readable and minified names that no served Compose artifact has. Box, Row
// and Column emit nodes that keep their modifiers and arrangements; nothing is measured or drawn.
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp

// ---- layout modifiers (sizes in dp; NaN where a bound is not set)

/** Fills a fraction of the available width, height or both. */
data class a0_2(val direction: Int, val fraction: Float) : Modifier.Element {
    override fun toString() = "Fill(" + arrayOf("Vertical", "Horizontal", "Both")[direction] + ", $fraction)"

    companion object {
        const val VERTICAL = 0
        const val HORIZONTAL = 1
        const val BOTH = 2
    }
}

/** Bounds the size: each of the four is a dp value or NaN for no bound. */
data class SizeElement(val minWidth: Float, val minHeight: Float, val maxWidth: Float, val maxHeight: Float) : Modifier.Element

/** Padding on each side, in dp. */
data class PaddingElement(val start: Float, val top: Float, val end: Float, val bottom: Float) : Modifier.Element

/** Moves the content by x and y dp. */
data class OffsetElement(val x: Float, val y: Float) : Modifier.Element

/** Gives a Row or Column child a share of the remaining space. */
data class LayoutWeightElement(val weight: Float, val fill: Boolean) : Modifier.Element

/** Aligns a Box child, or makes it as large as the Box (matchParentSize). */
data class BoxChildDataElement(val alignment: Alignment, val matchParentSize: Boolean) : Modifier.Element

/** Aligns a Column child across the column. */
data class HorizontalAlignElement(val horizontal: Alignment.Horizontal) : Modifier.Element

/** Aligns a Row child across the row. */
data class VerticalAlignElement(val vertical: Alignment.Vertical) : Modifier.Element

private const val NONE = Float.NaN

fun Modifier.fillMaxWidth(fraction: Float = 1f): Modifier = then(if (fraction == 1f) k1_2.a else a0_2(a0_2.HORIZONTAL, fraction))
fun Modifier.fillMaxHeight(fraction: Float = 1f): Modifier = then(if (fraction == 1f) k1_2.b_3 else a0_2(a0_2.VERTICAL, fraction))
fun Modifier.fillMaxSize(fraction: Float = 1f): Modifier = then(if (fraction == 1f) k1_2.c else a0_2(a0_2.BOTH, fraction))
fun Modifier.width(width: Dp): Modifier = k1_2.h(this, width.value)
fun Modifier.height(height: Dp): Modifier = k1_2.b(this, height.value)
fun Modifier.size(size: Dp): Modifier = k1_2.e(this, size.value)
fun Modifier.size(width: Dp, height: Dp): Modifier = k1_2.i(this, width.value, height.value)
fun Modifier.widthIn(min: Dp = Dp.Unspecified, max: Dp = Dp.Unspecified): Modifier = then(SizeElement(min.value, NONE, max.value, NONE))
fun Modifier.heightIn(min: Dp = Dp.Unspecified, max: Dp = Dp.Unspecified): Modifier = k1_2.c(this, min.value, max.value)
fun Modifier.sizeIn(minWidth: Dp = Dp.Unspecified, minHeight: Dp = Dp.Unspecified, maxWidth: Dp = Dp.Unspecified, maxHeight: Dp = Dp.Unspecified): Modifier =
    k1_2.g(this, minWidth.value, minHeight.value, maxWidth.value, maxHeight.value)
fun Modifier.defaultMinSize(minWidth: Dp = Dp.Unspecified, minHeight: Dp = Dp.Unspecified): Modifier =
    then(SizeElement(minWidth.value, minHeight.value, NONE, NONE))
fun Modifier.padding(all: Dp): Modifier = g_2.k(this, all.value)
fun Modifier.padding(horizontal: Dp = Dp(0f), vertical: Dp = Dp(0f)): Modifier = then(PaddingElement(horizontal.value, vertical.value, horizontal.value, vertical.value))
fun Modifier.padding(start: Dp = Dp(0f), top: Dp = Dp(0f), end: Dp = Dp(0f), bottom: Dp = Dp(0f)): Modifier =
    then(PaddingElement(start.value, top.value, end.value, bottom.value))
fun Modifier.padding(paddingValues: PaddingValues): Modifier = then(
    PaddingElement(paddingValues.start.value, paddingValues.top.value, paddingValues.end.value, paddingValues.bottom.value),
)
fun Modifier.offset(x: Dp = Dp(0f), y: Dp = Dp(0f)): Modifier = then(OffsetElement(x.value, y.value))

/** Padding values for content (PaddingValuesImpl is the form minified callers make). */
open class PaddingValues(val start: Dp, val top: Dp, val end: Dp, val bottom: Dp) {
    constructor(all: Dp) : this(all, all, all, all)
    constructor(horizontal: Dp = Dp(0f), vertical: Dp = Dp(0f)) : this(horizontal, vertical, horizontal, vertical)

    override fun equals(other: Any?): Boolean =
        other is PaddingValues && start == other.start && top == other.top && end == other.end && bottom == other.bottom

    override fun hashCode(): Int = ((start.hashCode() * 31 + top.hashCode()) * 31 + end.hashCode()) * 31 + bottom.hashCode()

    override fun toString(): String = "PaddingValues(start=$start, top=$top, end=$end, bottom=$bottom)"
}

/** SizeKt under its minified name: the fill modifiers and the size modifiers in dp. */
object k1_2 {
    @JvmField val a = a0_2(a0_2.HORIZONTAL, 1f)
    @JvmField val b_3 = a0_2(a0_2.VERTICAL, 1f)
    @JvmField val c = a0_2(a0_2.BOTH, 1f)

    /** height. */
    @JvmStatic fun b(modifier: Modifier, height: Float): Modifier = modifier.then(SizeElement(NONE, height, NONE, height))
    @JvmStatic fun b(modifier: Modifier, height: Int): Modifier = b(modifier, height.toFloat())

    /** heightIn(min, max). */
    @JvmStatic fun c(modifier: Modifier, min: Float, max: Float): Modifier = modifier.then(SizeElement(NONE, min, NONE, max))

    /** sizeIn with defaults: mask bits 1, 2, 4, 8 leave minWidth, minHeight, maxWidth, maxHeight unset. */
    @JvmStatic fun d(modifier: Modifier, minWidth: Float, minHeight: Float, maxWidth: Float, maxHeight: Float, mask: Int): Modifier =
        g(
            modifier,
            if (mask and 1 != 0) NONE else minWidth,
            if (mask and 2 != 0) NONE else minHeight,
            if (mask and 4 != 0) NONE else maxWidth,
            if (mask and 8 != 0) NONE else maxHeight,
        )

    /** size. */
    @JvmStatic fun e(modifier: Modifier, size: Float): Modifier = modifier.then(SizeElement(size, size, size, size))
    @JvmStatic fun e(modifier: Modifier, size: Int): Modifier = e(modifier, size.toFloat())

    /** sizeIn. */
    @JvmStatic fun g(modifier: Modifier, minWidth: Float, minHeight: Float, maxWidth: Float, maxHeight: Float): Modifier =
        modifier.then(SizeElement(minWidth, minHeight, maxWidth, maxHeight))

    /** width. */
    @JvmStatic fun h(modifier: Modifier, width: Float): Modifier = modifier.then(SizeElement(width, NONE, width, NONE))
    @JvmStatic fun h(modifier: Modifier, width: Int): Modifier = h(modifier, width.toFloat())

    /** size(width, height). */
    @JvmStatic fun i(modifier: Modifier, width: Float, height: Float): Modifier = modifier.then(SizeElement(width, height, width, height))

    /** fillMaxWidth. */
    @JvmStatic fun j(modifier: Modifier): Modifier = modifier.then(a)

    /** size(width, height) under a second minified name (text/selection t0_2's card logo). */
    @JvmStatic fun f(modifier: Modifier, width: Float, height: Float): Modifier = i(modifier, width, height)
}

/** PaddingKt under its minified name. */
object g_2 {
    /** padding(all). */
    @JvmStatic fun k(modifier: Modifier, all: Float): Modifier = modifier.then(PaddingElement(all, all, all, all))

    /**
     * A one-argument step of this class's that text/selection t0_2 puts around its card image's
     * modifier; what it adds is not shown by any caller, so the stand-in (which measures nothing)
     * keeps the modifier as given.
     */
    @JvmStatic fun b(modifier: Modifier): Modifier = modifier

    /** offset(x, y) in dp (the tools game card's badge and outlined text). */
    @JvmStatic fun h(modifier: Modifier, x: Float, y: Float): Modifier = modifier.then(OffsetElement(x, y))

    /** padding(all) under a second minified name (text/selection q1_2 kind 8's field padding). */
    @JvmStatic fun j(modifier: Modifier, all: Float): Modifier = k(modifier, all)

    /** padding(horizontal, vertical). */
    @JvmStatic fun k(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.then(PaddingElement(horizontal, vertical, horizontal, vertical))

    @JvmStatic fun k(modifier: Modifier, horizontal: Int, vertical: Int): Modifier =
        k(modifier, horizontal.toFloat(), vertical.toFloat())

    /** padding(horizontal, vertical) with defaults: mask bit 1 leaves horizontal 0, bit 2 vertical. */
    /** width(IntrinsicSize.Max): the stand-in measures nothing, so the modifier is kept as it is. */
    @JvmStatic fun n(modifier: Modifier): Modifier = modifier

    @JvmStatic fun l(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier {
        val h = if (mask and 1 != 0) 0f else horizontal
        val v = if (mask and 2 != 0) 0f else vertical
        return modifier.then(PaddingElement(h, v, h, v))
    }

    /** padding(start, top, end, bottom) with defaults: mask bits 1, 2, 4, 8 leave each side 0. */
    @JvmStatic fun m(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.then(
            PaddingElement(
                if (mask and 1 != 0) 0f else start,
                if (mask and 2 != 0) 0f else top,
                if (mask and 4 != 0) 0f else end,
                if (mask and 8 != 0) 0f else bottom,
            ),
        )
}

// ---- measure policies

data class BoxMeasurePolicy(val alignment: Alignment, val propagateMinConstraints: Boolean) : MeasurePolicy

data class ColumnMeasurePolicy(val verticalArrangement: Arrangement.Vertical, val horizontalAlignment: Alignment.Horizontal) : MeasurePolicy

data class RowMeasurePolicy(val horizontalArrangement: Arrangement.Horizontal, val verticalAlignment: Alignment.Vertical) : MeasurePolicy

/** BoxKt under its minified name. */
object n_2 {
    /** The measure policy of a Box. */
    @JvmStatic fun d(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = BoxMeasurePolicy(alignment, propagateMinConstraints)

    /** Box(modifier) with no content. */
    @JvmStatic fun a(modifier: Modifier, composer: Composer, changed: Int) {
        Layout(composer, BoxMeasurePolicy(Alignment.TopStart, false), modifier) {}
    }
}

/** columnMeasurePolicy under its minified name. */
object r_2 {
    @JvmStatic fun a(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer, changed: Int): ColumnMeasurePolicy =
        ColumnMeasurePolicy(verticalArrangement, horizontalAlignment)
}

/** rowMeasurePolicy under its minified name. */
object e1_2 {
    @JvmStatic fun a(horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical, composer: Composer, changed: Int): RowMeasurePolicy =
        RowMeasurePolicy(horizontalArrangement, verticalAlignment)
}

// ---- scopes

interface BoxScope {
    fun Modifier.align(alignment: Alignment): Modifier = then(BoxChildDataElement(alignment, false))
    fun Modifier.matchParentSize(): Modifier = then(BoxChildDataElement(Alignment.Center, true))
}

interface ColumnScope {
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = then(LayoutWeightElement(weight, fill))
    fun Modifier.align(alignment: Alignment.Horizontal): Modifier = then(HorizontalAlignElement(alignment))
}

interface RowScope {
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = then(LayoutWeightElement(weight, fill))
    fun Modifier.align(alignment: Alignment.Vertical): Modifier = then(VerticalAlignElement(alignment))
}

/** Modifier.align(alignment) of a Box child, in the form minified callers use: (modifier, alignment). */
fun BoxScope.align(modifier: Modifier, alignment: Alignment): Modifier = modifier.then(BoxChildDataElement(alignment, false))

/** Modifier.matchParentSize() of a Box child, in the form minified callers use: (modifier). */
fun BoxScope.matchParentSize(modifier: Modifier): Modifier = modifier.then(BoxChildDataElement(Alignment.Center, true))

/** PaddingValues(start, top, end, bottom) under its implementation's name, sides in dp. */
class PaddingValuesImpl(start: Float, top: Float, end: Float, bottom: Float) :
    PaddingValues(Dp(start), Dp(top), Dp(end), Dp(bottom))

object BoxScopeInstance : BoxScope {
    @JvmField val a = this
}

object ColumnScopeInstance : ColumnScope {
    @JvmField val a = this
}

object RowScopeInstance : RowScope {
    @JvmField val a = this
}

// ---- layouts

/** Emits one layout node with measurePolicy and modifier, and composes content inside it. */
@Suppress("UNCHECKED_CAST")
fun Layout(composer: Composer, measurePolicy: MeasurePolicy, modifier: Modifier, content: () -> Unit) {
    val locals = composer.currentCompositionLocalMap
    val materialized = materializeModifier(composer, modifier)
    composer.startReusableNode()
    if (composer.inserting) composer.createNode(ComposeUiNode.Constructor) else composer.useNode()
    androidx.compose.runtime.k.G(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
    androidx.compose.runtime.k.G(composer, locals, ComposeUiNode.SetResolvedCompositionLocals)
    androidx.compose.runtime.k.G(composer, composer.compositeKeyHashCode, ComposeUiNode.SetCompositeKeyHash)
    androidx.compose.runtime.k.G(composer, materialized, ComposeUiNode.SetModifier)
    content()
    composer.endNode()
}

fun Box(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    propagateMinConstraints: Boolean = false,
    content: BoxScope.() -> Unit = {},
) {
    val composer = currentComposer
    composer.startReplaceGroup(0x2bb5b5d7)
    Layout(composer, BoxMeasurePolicy(contentAlignment, propagateMinConstraints), modifier) { BoxScopeInstance.content() }
    composer.endReplaceGroup()
}

fun Column(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: ColumnScope.() -> Unit,
) {
    val composer = currentComposer
    composer.startReplaceGroup(-0x1c6a6c3a)
    Layout(composer, ColumnMeasurePolicy(verticalArrangement, horizontalAlignment), modifier) { ColumnScopeInstance.content() }
    composer.endReplaceGroup()
}

fun Row(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    content: RowScope.() -> Unit,
) {
    val composer = currentComposer
    composer.startReplaceGroup(0x2a4d4b6d)
    Layout(composer, RowMeasurePolicy(horizontalArrangement, verticalAlignment), modifier) { RowScopeInstance.content() }
    composer.endReplaceGroup()
}

fun Spacer(modifier: Modifier) {
    val composer = currentComposer
    Layout(composer, BoxMeasurePolicy(Alignment.TopStart, false), modifier) {}
}
