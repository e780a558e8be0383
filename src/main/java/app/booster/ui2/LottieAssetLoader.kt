package app.booster.ui2

import app.log.VerificationLogger
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieTask

/**
 * Loads Lottie assets into a view; a generation counter tells current loads from superseded ones.
 */
class LottieAssetLoader(@JvmField val lottieView: LottieAnimationView) {
    @JvmField
    val logger = VerificationLogger("LottieResource")

    /**
     * Every new load and every clear increments this. Each listener keeps the value from its own
     * load, so results from older loads can be told apart.
     */
    @JvmField
    var generation: Int = 0
    var currentAsset: String? = null
    var compositionTask: LottieTask<LottieComposition>? = null
    var resultListener: LottieResultListener? = null
    var errorListener: LottieErrorListener? = null

    /**
     * Detaches both listeners from the pending task and forgets the task.
     */
    fun reset() {
        val task = compositionTask
        val result = resultListener
        if (result != null && task != null) {
            // The result listener is removed while holding the task's own lock.
            task.removeListener(result)
        }
        val error = errorListener
        if (error != null && task != null) {
            task.removeFailureListener(error)
        }
        compositionTask = null
        resultListener = null
        errorListener = null
    }

    /**
     * Same asset: plays it if it is loaded and not running.
     * Other asset: bumps the generation, drops the current drawable and loads the asset.
     */
    fun load(assetName: String, callback: () -> Unit) {
        // A repeated request for the same asset never reloads it. It only restarts playback when a
        // composition is present and not running.
        if (assetName == currentAsset) {
            val composition = lottieView.getComposition()
            if (composition != null && !lottieView.isAnimating()) {
                lottieView.playAnimation()
            }
        } else {
            generation++
            reset()
            val current = lottieView.getDrawable()
            if (current is LottieDrawable) {
                current.clearComposition()
            }
            lottieView.setImageDrawable(null)
            currentAsset = assetName
            // Captured after the increment, so this load's listeners carry this load's number.
            val gen = generation
            val applicationContext = lottieView.getContext().applicationContext
            // A null cache key: the composition is not kept in Lottie's cache.
            val task = LottieCompositionFactory.fromAsset(applicationContext, assetName, null)
            compositionTask = task
            val result = LottieResultListener(gen, this)
            resultListener = result
            val error = LottieErrorListener(gen, this, assetName, callback)
            errorListener = error
            // The error listener is attached first. If attaching it runs a callback that starts
            // another load or a clear, generation moves on and the result listener is skipped.
            task.addFailureListener(error)
            if (gen != generation) {
                return
            }
            // Also skipped when compositionTask no longer holds this task.
            if (compositionTask === task) {
                task.addListener(result)
            }
        }
    }

    /**
     * Stops the animation, drops the drawable and forgets the current asset.
     */
    fun clear() {
        // Incremented so listeners of the load in flight count as superseded.
        generation++
        reset()
        // Nulling the name means a later load of the same asset goes through a full reload.
        currentAsset = null
        lottieView.cancelAnimation()
        val current = lottieView.getDrawable()
        if (current is LottieDrawable) {
            current.clearComposition()
        }
        lottieView.setImageDrawable(null)
    }
}
