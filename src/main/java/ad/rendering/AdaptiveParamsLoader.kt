/*
 * Supplies AdaptiveRenderingParams for one module name, choosing one of two factory calls by type.
 * It also acts as a start-install failure listener for that same module, logging the failure and
 * recording an unsuccessful result.
 */
package ad.rendering

import app.minigame.loading.DfmModuleInstaller
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.play.core.splitinstall.SplitInstallException
import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParams
import io.bidmachine.utils.lazy.LazyValue

class AdaptiveParamsLoader(
    val moduleName: String,
    val type: Int
) : LazyValue<AdaptiveRenderingParams>, OnFailureListener {

    /**
     * The default type of 2 leads get to the else branch, like every type except 0.
     */
    constructor(moduleName: String) : this(moduleName, 2) {
        DfmModuleInstaller
    }

    override fun get(): AdaptiveRenderingParams? {
        // Only type 0 uses l; 1, 2 or any other value uses t.
        return when (type) {
            0 -> AdaptiveRenderingParams.l(moduleName)
            else -> AdaptiveRenderingParams.t(moduleName)
        }
    }

    override fun onFailure(e: Exception) {
        DfmModuleInstaller.LOG.logError(
            "install " + moduleName + ": startInstall failed, " + e.message
        )

        // An exception that is not a SplitInstallException records errorCode=unknown. The false
        // flag marks the result as failed.
        DfmModuleInstaller.recordResult(
            moduleName,
            "errorCode=" +
                    ((e as? SplitInstallException)?.errorCode ?: "unknown") +
                    "; startInstall failed: " +
                    e.message,
            false
        )
    }
}
