package app.transition

/**
 * The side the mini-game "what we are playing" content slides towards when its tab changes:
 * Compose's SlideDirection (u1.m: Left 0, Right 1, Up 2, Down 3, Start 4, End 5), which the
 * transition spec (ImageCallbacks kind 1) reads back from the remembered state.
 */
class TransitionPreset(direction: Int) : u1.m(direction)
