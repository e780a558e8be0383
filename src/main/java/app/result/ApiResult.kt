package app.result

/**
 * What the app's service calls answer. An RPC call answers a BindResult: ApiSuccess with the
 * parsed response, or ApiError with the failure's cause, code and message (ResponseCallback and
 * ErrorCallback make them). A list fetch (search, games) answers ListResult with the items, or
 * ApiFailure.
 */
sealed class ApiResult

/** An RPC call's answer. */
sealed class BindResult<out T> : ApiResult()

data class ApiSuccess<out T>(val data: T) : BindResult<T>()

data class ApiError(val cause: Throwable, val code: Int, val message: String?) : BindResult<Nothing>()

data class ListResult(val data: Any?) : ApiResult()

data class ApiFailure(val exception: Throwable, val code: Int, val msg: String?) : ApiResult()
