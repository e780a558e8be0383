/*
 * Passes each animation frame's value change to applyDecayStep and keeps the last applied value in
 * the shared Ref, which animateTo reads afterwards to compute what remains.
 */
package ui.animation

import androidx.compose.runtime.t2_2
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import v1.h
import app.splash2.j1_2

/**
 * Per-frame block of [animateTo]: scrolls by the change of the frame value and stops
 * once the value reaches [targetValue].
 */
class AnimatedValueAction(
    private val targetValue: Float,
    private val state: Ref.FloatRef,
    private val animationSpec: j1_2,
    private val onUpdate: (Float) -> Unit
) : (h) -> Unit {
    override fun invoke(frame: h) {
        val valueState = frame.e as t2_2
        // Once the frame value's magnitude reaches the target's, the value is capped at
        // targetValue. For example, with target 100, state 90 and frame value 104, the delta is
        // 10, frame.a() is called and state becomes 100.
        if (abs((valueState.value as Number).toFloat()) >= abs(targetValue)) {
            val clampedTarget = clampValue(target = (valueState.value as Number).toFloat(), limit = targetValue)
            applyDecayStep(
                animationAction = frame,
                animationSpec = animationSpec,
                onUpdate = onUpdate,
                delta = clampedTarget - state.element
            )

            frame.a()
            state.element = clampedTarget
        } else {
            applyDecayStep(
                animationAction = frame,
                animationSpec = animationSpec,
                onUpdate = onUpdate,
                delta = (valueState.value as Number).toFloat() - state.element
            )

            state.element = (valueState.value as Number).toFloat()
        }
    }
}
