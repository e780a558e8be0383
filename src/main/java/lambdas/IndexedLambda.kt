package lambdas

import app.analytics.ApiResponse
import com.obsator.experiment.ExpModels
import exp.manager.ExpManager

/**
 * One-argument callback selected by [kind]. Kind 8: the experiment config response
 * (ExpManager.requestExpConfig's success callback).
 */
class IndexedLambda(val kind: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            8 -> ExpManager.onFetched((arg as ApiResponse).body as ExpModels.ExpRsp?)
        }
        return Unit
    }
}
