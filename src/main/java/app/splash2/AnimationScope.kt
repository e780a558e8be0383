package app.splash2

import kotlinx.coroutines.CoroutineScope

/** The coroutine scope the splash screen's animation steps run in. */
class AnimationScope(scope: CoroutineScope) : CoroutineScope by scope
