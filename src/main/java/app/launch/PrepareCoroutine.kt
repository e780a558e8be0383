/*
 * Runs one mini game launch. It starts readiness preparation concurrently, launches the game,
 * waits for preparation, and then loads the history. Failures that happen before launchMiniGame
 * returns finish both the Prepare stage and the whole report with a cancel or exception reason.
 * Later failures are only logged.
 */
package app.launch

import app.home.sections.MiniGameItemUiModel
import app.report.MiniGameTracker
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class PrepareCoroutine(
    private val request: MiniGameItemUiModel,
    private val launcher: MiniGameViewModel,
    private val reporter: MiniGameTracker,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // For vendor 1, the finally block leaves launchInProgress unchanged.
        val isBypass = request.vendor == 1
        var prepareSucceeded = false
        try {
            val handle = scope.async { LaunchPreparation.ensureReady(launcher, request.id) }
            MiniGameViewModel.launchMiniGame(launcher, request, reporter)
            // This is set only after launchMiniGame returns, so errors from awaiting preparation
            // or loading history are not reported as prepare failures.
            prepareSucceeded = true
            handle.await()
            MiniGameViewModel.getMiniGameHistory(launcher)
        } catch (error: CancellationException) {
            if (!prepareSucceeded) {
                reporter.getStage("Prepare")?.finish("CLIENT_CANCELED", success = false)
                reporter.finish(false, "CLIENT_CANCELED")
            }
            // The exception is rethrown after reporting so the coroutine still ends as cancelled.
            throw error
        } catch (error: Exception) {
            if (!prepareSucceeded) {
                reporter.getStage("Prepare")?.finish(
                    "CLIENT_PREPARE_EXCEPTION",
                    error.javaClass.simpleName,
                    success = false
                )
                reporter.finish(false, "CLIENT_PREPARE_EXCEPTION", error.javaClass.simpleName)
            }
            launcher.logger.error("prepare mini game failed", error)
        } finally {
            if (!isBypass) {
                launcher.launchInProgress.set(false)
            }
        }
    }
}
