package app.tracking

import oz.AbstractUntypedDecoder

/**
 * Puts a failure's return_code, error_msg and error_stack into report params, the same keys and
 * texts AbstractUntypedDecoder.putErrorInfo writes; no failure gives return_code "0".
 */
fun MutableMap<String, Any?>.putErrorInfo(e: Throwable?) {
    this["return_code"] = AbstractUntypedDecoder.getExceptionClassName(e)
    this["error_msg"] = AbstractUntypedDecoder.getMessageChain(e)
    this["error_stack"] = AbstractUntypedDecoder.getStackSummary(e)
}
