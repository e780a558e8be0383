package app.result

/**
 * An RPC call's answer: ApiSuccess with the parsed response, or ApiError with the failure's cause,
 * code and message (ResponseCallback and ErrorCallback make them).
 */
sealed class BindResult<out T>

data class ApiSuccess<out T>(val data: T) : BindResult<T>()

data class ApiError(val cause: Throwable, val code: Int, val message: String?) : BindResult<Nothing>()

/** A list fetch's answer (search, games): app.core's BaseResult, under the names its callers use. */
typealias ApiResult = app.core.BaseResult

typealias ListResult = app.core.GamesSuccess

typealias ApiFailure = app.core.FailureResult
