package result

/** A request that came back: data is its parsed response (ConfigCheckCoroutine reads it). */
class RpcSuccess(val data: Any?)
