package ui.animation

import v1.j

/**
 * What a snap animation step leaves: the offset it did not consume and the animation state it
 * ended in (so a following step can go on from its velocity).
 */
class a_2(@JvmField val remainingOffset: Float, @JvmField val currentAnimationState: j)
