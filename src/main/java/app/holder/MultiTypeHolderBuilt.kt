package app.holder

/**
 * A holder merged from many small classes, told apart by kind. Kind 15 is a ViewTracker's flush task;
 * kind 20 the shared instance. Its other roles (copies of library internals and SDK pieces whose
 * classes are missing) stand aside in MultiTypeHolderRoles; kind 29, the login-verify answer, is
 * LoginVerifyCallback.
 */
class MultiTypeHolder : dispatch.DispatchListener {
    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 15, a ViewTracker's flush task: reports the server did not take are sent again a minute
     * later.
     */
    override fun onDispatched(delivered: Boolean, pending: Int) {
        if (kind == 15 && !delivered && pending > 0) {
            val dispatcher: dispatch.ReportDispatcher = app.tracking.ViewTracker.reporter
            dispatcher.handler.postDelayed(Runnable { dispatcher.flush() }, 60_000L)
        }
    }

    companion object {
        @JvmField
        var instance: MultiTypeHolder? = null

        /**
         * The shared instance is created lazily with kind 20 and a null target.
         */
        @JvmStatic
        fun getInstance(): MultiTypeHolder {
            if (instance == null) {
                val holder = MultiTypeHolder(20, false)
                holder.target = null
                instance = holder
            }
            return instance!!
        }
    }

}
