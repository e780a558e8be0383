package result

/** A request that failed; error is why (ConfigCheckCoroutine then saves nothing). */
class RpcFailure(val error: Throwable?)
