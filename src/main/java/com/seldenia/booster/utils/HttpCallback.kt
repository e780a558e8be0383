package com.seldenia.booster.utils

/** Result of one SDK API request: the response, or the failure that ended it. */
interface HttpCallback {
    fun onSuccess(result: HttpResult)
    fun onFailure(e: Exception)
}

/** The name the request loop (app.dispatch3.DispatchTask) gives the same callback. */
typealias ApiCallback = HttpCallback
