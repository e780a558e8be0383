package ui.animation

import ui.animation.a_2
import androidx.compose.runtime.t2_2
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import v1.c_2
import v1.h
import v1.j
import v1.p0
import v1.s
import app.splash2.j1_2

/**
 * Runs [animatable] with [shouldUseSpringAnimation], scrolling by each frame's change until
 * [targetValue] is reached. Returns the part of [targetValue] not consumed and [animatable].
 */
suspend fun animateTo(
    animationSpec: j1_2,
    targetValue: Float,
    animatable: j,
    shouldUseSpringAnimation: s,
    onUpdate: (Float) -> Unit
): a_2 {
    val animatedValue = Ref.FloatRef()
    // A nonzero starting value of animatable is passed as the reverse flag.
    val reverse = (animatable.a() as Number).toFloat() != 0f
    c_2.d(
        animatable,
        shouldUseSpringAnimation,
        reverse,
        AnimatedValueAction(
            targetValue = targetValue,
            state = animatedValue,
            animationSpec = animationSpec,
            onUpdate = onUpdate
        )
    )

    // The leftover is the target minus the last recorded value; for example, a target of 100
    // stopped at 60 returns 40.
    return a_2(targetValue - animatedValue.element, animatable)
}

/**
 * Animates [animatable] to [initialValue] with [shouldUseSpringAnimation], scrolling by each
 * frame's change with the frame value capped at [initialVelocity]. Returns the part of
 * [initialValue] not consumed and a copy of [animatable] with its value reset.
 */
suspend fun animateDecay(
    animationSpec: j1_2,
    initialValue: Float,
    initialVelocity: Float,
    animatable: j,
    shouldUseSpringAnimation: p0,
    onUpdate: (Float) -> Unit
): a_2 {
    val animatedValue = Ref.FloatRef()
    val initialAnimatableValue = (animatable.a() as Number).toFloat()
    val reverse = (animatable.a() as Number).toFloat() != 0f
    c_2.f(animatable, initialValue, shouldUseSpringAnimation, reverse) { frame: h ->
        val clampedValue = clampValue(((frame.e as t2_2).value as Number).toFloat(), initialVelocity)
        val delta = clampedValue - animatedValue.element
        val consumed = try {
            animationSpec.a(delta)
        } catch (e: CancellationException) {
            frame.a()
            0f
        }
        onUpdate(consumed)
        // frame.a() is called when more than 0.5 of the step went unconsumed, or when this frame's
        // value was capped at initialVelocity.
        if (abs(delta - consumed) > 0.5f || clampedValue != ((frame.e as t2_2).value as Number).toFloat()) {
            frame.a()
        }
        // This tracks the consumed amount, unlike animateTo, so the leftover reflects what
        // onUpdate actually received.
        animatedValue.element += consumed
    }

    // The final value is capped by the value animatable had on entry.
    val clampedTarget = clampValue((animatable.a() as Number).toFloat(), initialAnimatableValue)

    return a_2(
        initialValue - animatedValue.element,
        c_2.i(animatable, 0f, clampedTarget, 29)
    )
}

// Limits target to limit in the direction of limit's sign; a zero limit gives zero.
fun clampValue(target: Float, limit: Float): Float {
    return when {
        // For example, clampValue(150, 100) = 100, clampValue(-150, -100) = -100 and
        // clampValue(50, 100) = 50.
        limit == 0f -> 0f
        limit > 0f -> if (target > limit) limit else target
        else -> if (target < limit) limit else target
    }
}

fun applyDecayStep(
    animationAction: h,
    animationSpec: j1_2,
    onUpdate: (delta: Float) -> Unit,
    delta: Float
) {
    val consumed = try {
        animationSpec.a(delta)
    } catch (e: CancellationException) {
        animationAction.a()
        0f
    }

    onUpdate(consumed)
    // Gaps of up to 0.5 between requested and consumed are tolerated as rounding.
    if (abs(delta - consumed) > 0.5f) {
        animationAction.a()
    }
}

val MaxVelocity = 400f
