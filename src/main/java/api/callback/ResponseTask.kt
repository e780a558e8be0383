/*
 * Turns one finished OkHttp response into a typed result for a suspended caller: run picks a
 * parser by kind, and each parser resumes the shared continuation with either a decoded response
 * object or an exception, or leaves it alone when it is no longer active. Every parser runs the
 * same chain: it requires HTTP status 200 and passes the response to
 * NetManager.handleAlsaraHeader. It then reads the body text and decodes it as an ApiRsp envelope,
 * requires retcode 0, and Base64-decodes the envelope data into a JSON map. The map's value and iv
 * strings go to a NetCore method, U+0007 characters are stripped, and the text is decoded with the
 * serializer of the call's response type. The parsers differ only in the tag used in log lines and
 * exceptions, the target type and, for init_asdk, the NetCore method. The body is closed in run
 * after the parser returns, so one task instance handles its response once.
 */
package api.callback

import android.util.Base64
import app.asdk.net.NetManager
import com.renrinex.android.asdk.base.ASDKNetworkException
import com.renrinex.android.asdk.core.NetCore
import com.renrinex.android.asdk.core.net.entity.ApiRsp
import com.renrinex.android.asdk.core.net.entity.CreateOrderRsp
import com.renrinex.android.asdk.core.net.entity.GetConfigRsp
import com.renrinex.android.asdk.core.net.entity.GetOpenInfoRsp
import com.renrinex.android.asdk.core.net.entity.GetPayListRsp
import com.renrinex.android.asdk.core.net.entity.GetProductRsp
import com.renrinex.android.asdk.core.net.entity.LoginRsp
import com.renrinex.android.asdk.core.net.entity.QueryOrderRsp
import com.renrinex.android.asdk.core.net.entity.SDKInitRsp
import com.renrinex.android.asdk.core.net.entity.VerifyRsp
import json.CompatJson
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import logging.Logger2
import okhttp3.Response

/**
 * Parses the server response of one API call and resumes the waiting continuation with the result.
 */
internal class ResponseTask(private val continuation: CancellableContinuation<Any?>,
                            private val response: Response,
                            private val logger: Logger2,
                            val kind : Int) : Runnable {
    /**
     * Request kinds that run maps to a parser. The values are only compared inside run, so the
     * code that creates the task must pass these same numbers. Any value not listed here, such as
     * 9 or -1, falls through to parseOpenInfo.
     */
    companion object {
        private const val KIND_INIT_SDK = 0

        private const val KIND_VERIFY = 1
        /**
         * Shares parseProduct with KIND_GET_PRODUCT, so both kinds produce a GetProductRsp.
         */
        private const val KIND_GET_PRODUCT_NO_QMID = 2
        private const val KIND_GET_PRODUCT = 3
        private const val KIND_LOGIN = 4
        private const val KIND_PAY_LIST = 5
        private const val KIND_CREATE_ORDER = 6
        private const val KIND_ORDER_QUERY = 7
        private const val KIND_GET_CONFIG = 8
    }

    /**
     * Dispatches on kind and closes the body in finally, so the response is released on every
     * path, including the early returns inside the parsers.
     */
    override fun run() {
        try {
            when (kind) {
                KIND_INIT_SDK -> {
                    parseInitSDK()
                }
                KIND_VERIFY -> parseVerify()
                // Kinds 2 and 3 take the same path, and nothing after this point tells them apart.
                KIND_GET_PRODUCT_NO_QMID, KIND_GET_PRODUCT -> parseProduct()
                KIND_LOGIN -> parseLogin()
                KIND_PAY_LIST -> parsePayList()
                KIND_CREATE_ORDER -> parseCreateOrder()
                KIND_ORDER_QUERY -> parseQueryOrder()
                KIND_GET_CONFIG -> parseConfig()
                else -> parseOpenInfo()
            }
        } finally {
            // The parsers read the body with string(), which already consumes and closes it. This
            // close covers the paths that return before reading, such as a non-200 status or an
            // inactive continuation.
            response.body?.close()
        }
    }

    /**
     * Handles get_product. As the first of nine parsers with the same steps, it shows how each
     * stage fails: every failure resumes the continuation with an exception and returns, so later
     * stages never run.
     */
    private fun parseProduct(){
        // Status line values are read before the try so that both the HTTP error and the
        // missing-body error can carry them.
        val message = response.message
        val code = response.code

        try {
            // If the caller was cancelled or already resumed, the parser stops without touching
            // the continuation; the body is still closed by run.
            if (!continuation.isActive) return
            // Only exactly 200 counts as success. A 201 or 204 is reported as httpError with that
            // code and the status message.
            if (code != 200) {
                logger.debug(
                    "method: get_product, onFailure: " + code
                            + ", onFailure: " + message)
                continuation.resumeWithException(ASDKNetworkException.httpError(code, "get_product", message))
                return
            }

            // Called only after the status check and before the body is read, so headers of
            // non-200 responses never reach it.
            NetManager.handleAlsaraHeader(response)

            // string() reads the whole body into memory and can run only once per response; the
            // result is null here only when the response has no body.
            val string = response.body?.string()
            if (string == null) {
                logger.debug("method: get_product, onFailure: string is null")
                // A missing body is reported as an HTTP error even though the status was 200, so
                // the caller sees code 200 in this exception.
                continuation.resumeWithException(ASDKNetworkException.httpError(code, "get_product", message))
                return
            }

            // Outer envelope. A JSON decoding failure is passed to the caller as thrown, not
            // wrapped in ASDKNetworkException.
            val rsp = try {
                CompatJson.json.decodeFromString(ApiRsp.serializer(), string)
            } catch (e: Throwable) {
                continuation.resumeWithException(e)
                return
            }

            // A server-level failure arrives inside a 200 response. Any nonzero retcode, positive
            // or negative, becomes retCodeError carrying errmsg.
            if (rsp.retcode != 0) {
                // code != 0
                logger.debug("method: get_product, onFailure: " + rsp.retcode + " msg: " + rsp.errmsg)
                continuation.resumeWithException(ASDKNetworkException.retCodeError(rsp.retcode, "get_product", rsp.errmsg))
                return
            }
            // rsp.data holds Base64 text. Android's decode throws IllegalArgumentException on
            // malformed input, and the outer catch below handles that.
            val bytes = Base64.decode(rsp.data, Base64.DEFAULT)
            val decoded = String(bytes, Charsets.UTF_8)
            val map = try {
                // The decoded text must be a JSON object; only its iv and value entries are used.
                CompatJson.parseMap(decoded)
            } catch (e: Throwable) {
                continuation.resumeWithException(e)
                return
            }
            // Calling toString on a missing entry yields the four-letter text null instead of
            // throwing, so an absent iv or value reaches NetCore as that text.
            val iv = map["iv"].toString()
            val value = map["value"].toString()
            // NetCore turns value and iv into plain JSON text. Every U+0007 character is then
            // removed wherever it appears, so a result ending in three such characters loses all
            // three before decoding.
            val decrypt = NetCore.INSTANCE.getGZipResponseString(value, iv).replace("\u0007", "")
            val rspData = try {
                // Inner payload decode; its failure is also forwarded unwrapped.
                CompatJson.json.decodeFromString(GetProductRsp.serializer(), decrypt)
            } catch (e: Throwable) {
                continuation.resumeWithException(e)
                return
            }
            // The continuation is typed Any?, so the caller must cast the GetProductRsp to the
            // type that matches the kind it sent.
            continuation.resume(rspData)
        } catch (e: Throwable) {
            // Catches whatever the steps above throw without their own handler, such as Base64 or
            // NetCore failures. It prints the stack trace and forwards the same exception.
            e.printStackTrace()
            continuation.resumeWithException(e)
        }
    }

    /**
     * Same chain as parseProduct under the get_config tag, ending in a GetConfigRsp.
     */
    private fun parseConfig() {
        val message = response.message
        val code = response.code
        try {
            if (!continuation.isActive) return
            if (code != 200) {
                logger.debug("method: get_config, onFailure: " + code + ", onFailure: " + message)
                continuation.resumeWithException(ASDKNetworkException.httpError(code, "get_config", message))
                return
            }

            NetManager.handleAlsaraHeader(response)

            // Reading the body here, after handleAlsaraHeader, keeps the same order as the other
            // parsers.
            val string = response.body?.string()
            if (string == null) {
                logger.debug("method: get_config, onFailure: string is null")
                continuation.resumeWithException(ASDKNetworkException.httpError(code, "get_config", message))
                return
            }

            val rsp = try {
                CompatJson.json.decodeFromString(ApiRsp.serializer(), string)
            } catch (e: Throwable) {
                continuation.resumeWithException(e)
                return
            }

            if (rsp.retcode != 0) {
                // code != 0
                logger.debug("method: get_config, onFailure: " + rsp.retcode + " msg: " + rsp.errmsg)
                // The tag get_config in retCodeError lets the caller tell which request the server
                // rejected.
                continuation.resumeWithException(ASDKNetworkException.retCodeError(rsp.retcode, "get_config", rsp.errmsg))
                return
            }
            val bytes = Base64.decode(rsp.data, Base64.DEFAULT)
            val decoded = String(bytes, Charsets.UTF_8)
            val map = try {
                CompatJson.parseMap(decoded)
            } catch (e: Throwable) {
                continuation.resumeWithException(e)
                return
            }
            val iv = map["iv"].toString()
            val value = map["value"].toString()
            // Uses the same NetCore method as every parser except parseInitSDK.
            val decrypt = NetCore.INSTANCE.getGZipResponseString(value, iv).replace("\u0007", "")
            val rspData = try {
                CompatJson.json.decodeFromString(GetConfigRsp.serializer(), decrypt)
            } catch (e: Throwable) {
                continuation.resumeWithException(e)
                return
            }
            // Success resumes with a GetConfigRsp.
            continuation.resume(rspData)
        } catch (e: Throwable) {
            e.printStackTrace()
            continuation.resumeWithException(e)
        }
    }

    /**
     * Handles init_asdk. The only step that differs from the other parsers is the NetCore call
     * that turns value and iv into text.
     */
    private fun parseInitSDK() {
        val message = response.message
        val code = response.code
        try {
            if (!continuation.isActive) return
            if (code != 200) {
                logger
                    .debug("method: init_asdk, onFailure: " + code + ", onFailure: " + message)
                // HTTP failures of this call carry the init_asdk tag.
                continuation.resumeWithException(ASDKNetworkException.httpError(code, "init_asdk", message))
                return
            }

            NetManager.handleAlsaraHeader(response)

            val string = response.body?.string()
            if (string == null) {
                logger.debug("method: init_asdk, onFailure: string is null")
                continuation.resumeWithException(ASDKNetworkException.httpError(code, "init_asdk", message))
                return
            }

            val rsp = try {
                CompatJson.json.decodeFromString(ApiRsp.serializer(), string)
            } catch (e: Throwable) {
                continuation.resumeWithException(e)
                return
            }
            if (rsp.retcode != 0) {
                // code != 0
                logger.debug("method: init_asdk, onFailure: " + rsp.retcode + " msg: " + rsp.errmsg)
                continuation.resumeWithException(ASDKNetworkException.retCodeError(rsp.retcode, "init_asdk", rsp.errmsg))
                return
            }
            val bytes = Base64.decode(rsp.data, Base64.DEFAULT)
            val decoded = String(bytes, Charsets.UTF_8)
            val map = try {
                CompatJson.parseMap(decoded)
            } catch (e: Throwable) {
                continuation.resumeWithException(e)
                return
            }
            val iv = map["iv"].toString()
            val value = map["value"].toString()
            // Only this parser calls getInitGZipResponseString; the other eight call
            // getGZipResponseString. Swapping them would run init_asdk data through a different
            // NetCore routine.
            val decrypt = NetCore.INSTANCE.getInitGZipResponseString(value, iv).replace("\u0007", "")
            val rspData = try {
                CompatJson.json.decodeFromString(SDKInitRsp.serializer(), decrypt)
            } catch (e: Throwable) {
                continuation.resumeWithException(e)
                return
            }
            // Success resumes with an SDKInitRsp.
            continuation.resume(rspData)
        } catch (e: Throwable) {
            e.printStackTrace()
            continuation.resumeWithException(e)
        }
    }

    /**
     * Handles login responses and produces a LoginRsp. The tag login appears in every log line and
     * exception it raises.
     */
    private fun parseLogin() {
        val message = response.message
        val code = response.code

        try {
            if (!continuation.isActive) return
            if (code != 200) {
                logger.debug("method: login, onFailure: " + code + ", onFailure: " + message)
                continuation.resumeWithException(ASDKNetworkException.httpError(code, "login", message))
                return
            }

            NetManager.handleAlsaraHeader(response)

            val string = response.body?.string()
            if (string == null) {
                logger.debug("method: login, onFailure: string is null")
                continuation.resumeWithException(ASDKNetworkException.httpError(code, "login", message))
                return
            }


            val rsp = try {
                // Decodes the envelope with the same ApiRsp type used by every call; only the
                // inner payload type differs.
                CompatJson.json.decodeFromString(ApiRsp.serializer(), string)
            } catch (e: Throwable) {
                continuation.resumeWithException(e)
                return
            }

            // code != 0
            if (rsp.retcode != 0) {
                logger.debug("method: login, onFailure: " + rsp.retcode + " msg: " + rsp.errmsg)
                // A rejected login arrives as a nonzero retcode, so the caller gets retCodeError
                // rather than httpError.
                continuation.resumeWithException(ASDKNetworkException.retCodeError(rsp.retcode, "login", rsp.errmsg))
                return
            }

            val bytes = Base64.decode(rsp.data, Base64.DEFAULT)
            val decoded = String(bytes, Charsets.UTF_8)
            val map = try {
                CompatJson.parseMap(decoded)
            } catch (e: Throwable) {
                continuation.resumeWithException(e)
                return
            }
            val iv = map["iv"].toString()
            val value = map["value"].toString()
            val decrypt = NetCore.INSTANCE.getGZipResponseString(value, iv).replace("\u0007", "")

            val loginRsp = try {
                CompatJson.json.decodeFromString(LoginRsp.serializer(), decrypt)
            } catch (e: Throwable) {
                continuation.resumeWithException(e)
                return
            }
            // Success resumes with a LoginRsp.
            continuation.resume(loginRsp)
        } catch (e: Throwable) {
            e.printStackTrace()
            continuation.resumeWithException(e)
        }
    }

    /**
     * Handles verify responses and resumes with a VerifyRsp, held locally as authRsp.
     */
    private fun parseVerify() {
        val message = response.message
        val code = response.code

        try {
            if (!continuation.isActive) return
            if (code != 200) {
                logger.debug("method: verify, onFailure: " + code + ", onFailure: " + message)
                // Non-200 statuses carry the verify tag.
                continuation.resumeWithException(ASDKNetworkException.httpError(code, "verify", message))
                return
            }

            NetManager.handleAlsaraHeader(response)

            val string = response.body?.string()
            if (string == null) {
                logger.debug("method: verify, onFailure: string is null")
                continuation.resumeWithException(ASDKNetworkException.httpError(code, "verify", message))
                return
            }

            val rsp = try {
                CompatJson.json.decodeFromString(ApiRsp.serializer(), string)
            } catch (e: Throwable) {
                continuation.resumeWithException(e)
                return
            }

            // code != 0
            if (rsp.retcode != 0) {
                logger.debug("method: verify, onFailure: " + rsp.retcode + " msg: " + rsp.errmsg)
                continuation.resumeWithException(ASDKNetworkException.retCodeError(rsp.retcode, "verify", rsp.errmsg))
                return
            }

            val bytes = Base64.decode(rsp.data, Base64.DEFAULT)
            val decoded = String(bytes, Charsets.UTF_8)
            val map = try {
                CompatJson.parseMap(decoded)
            } catch (e: Throwable) {
                continuation.resumeWithException(e)
                return
            }
            val iv = map["iv"].toString()
            val value = map["value"].toString()
            // The decrypted text is stripped of U+0007 before VerifyRsp decoding, as in every
            // parser.
            val decrypt = NetCore.INSTANCE.getGZipResponseString(value, iv).replace("\u0007", "")

            val authRsp = try {
                CompatJson.json.decodeFromString(VerifyRsp.serializer(), decrypt)
            } catch (e: Throwable) {
                continuation.resumeWithException(e)
                return
            }
            // Success resumes with a VerifyRsp.
            continuation.resume(authRsp)
        } catch (e: Throwable) {
            e.printStackTrace()
            continuation.resumeWithException(e)
        }
    }


    /**
     * Handles get_open_info. It is also the fallback for every kind not matched in run, so an
     * unknown kind gets its response decoded as GetOpenInfoRsp.
     */
    private fun parseOpenInfo() {
        val message = response.message
        val code = response.code

        try {
            if (!continuation.isActive) return
            if (code != 200) {
                logger.debug("method: get_open_info, onFailure: " + code + ", onFailure: " + message)
                continuation.resumeWithException(ASDKNetworkException.httpError(code, "get_open_info", message))
                return
            }

            NetManager.handleAlsaraHeader(response)

            val string = response.body?.string()
            if (string == null) {
                logger.debug("method: get_open_info, onFailure: string is null")
                continuation.resumeWithException(ASDKNetworkException.httpError(code, "get_open_info", message))
                return
            }


            val rsp = try {
                CompatJson.json.decodeFromString(ApiRsp.serializer(), string)
            } catch (e: Throwable) {
                continuation.resumeWithException(e)
                return
            }

            // code != 0
            if (rsp.retcode != 0) {
                // The get_open_info tag is logged even when this parser was reached through an
                // unknown kind.
                logger.debug("method: get_open_info, onFailure: " + rsp.retcode + " msg: " + rsp.errmsg)
                continuation.resumeWithException(ASDKNetworkException.retCodeError(rsp.retcode, "get_open_info", rsp.errmsg))
                return
            }

            val bytes = Base64.decode(rsp.data, Base64.DEFAULT)
            val decoded = String(bytes, Charsets.UTF_8)
            val map = try {
                CompatJson.parseMap(decoded)
            } catch (e: Throwable) {
                continuation.resumeWithException(e)
                return
            }
            val iv = map["iv"].toString()
            val value = map["value"].toString()
            val decrypt = NetCore.INSTANCE.getGZipResponseString(value, iv).replace("\u0007", "")

            // The local name loginRsp holds a GetOpenInfoRsp, not a LoginRsp.
            val loginRsp = try {
                CompatJson.json.decodeFromString(GetOpenInfoRsp.serializer(), decrypt)
            } catch (e: Throwable) {
                continuation.resumeWithException(e)
                return
            }
            // Success resumes with a GetOpenInfoRsp.
            continuation.resume(loginRsp)
        } catch (e: Throwable) {
            e.printStackTrace()
            continuation.resumeWithException(e)
        }
    }

    /**
     * Handles get_pay_list and resumes with a GetPayListRsp.
     */
    private fun parsePayList() {
        val message = response.message
        val code = response.code
        try {
            if (!continuation.isActive) return
            if (code != 200) {
                logger.debug("method: get_pay_list, onFailure: " + code + ", onFailure: " + message)
                continuation.resumeWithException(ASDKNetworkException.httpError(code, "get_pay_list", message))
                return
            }

            NetManager.handleAlsaraHeader(response)

            val string = response.body?.string()
            if (string == null) {
                logger.debug("method: get_pay_list, onFailure: string is null")
                continuation.resumeWithException(ASDKNetworkException.httpError(code, "get_pay_list", message))
                return
            }

            val rsp = try {
                CompatJson.json.decodeFromString(ApiRsp.serializer(), string)
            } catch (e: Throwable) {
                continuation.resumeWithException(e)
                return
            }

            // A nonzero retcode stops the chain before any Base64 or NetCore work is done.
            if (rsp.retcode != 0) {
                // code != 0
                logger.debug("method: get_pay_list, onFailure: " + rsp.retcode + " msg: " + rsp.errmsg)
                continuation.resumeWithException(ASDKNetworkException.retCodeError(rsp.retcode, "get_pay_list", rsp.errmsg))
                return
            }
            val bytes = Base64.decode(rsp.data, Base64.DEFAULT)
            val decoded = String(bytes, Charsets.UTF_8)
            val map = try {
                CompatJson.parseMap(decoded)
            } catch (e: Throwable) {
                continuation.resumeWithException(e)
                return
            }
            val iv = map["iv"].toString()
            val value = map["value"].toString()
            // Uses the shared NetCore method used by every parser except init_asdk.
            val decrypt = NetCore.INSTANCE.getGZipResponseString(value, iv).replace("\u0007", "")

            val rspData = try {
                CompatJson.json.decodeFromString(GetPayListRsp.serializer(), decrypt)
            } catch (e: Throwable) {
                continuation.resumeWithException(e)
                return
            }

            // Success resumes with a GetPayListRsp.
            continuation.resume(rspData)
        } catch (e: Throwable) {
            e.printStackTrace()
            continuation.resumeWithException(e)
        }
    }

    /**
     * Handles create_order and resumes with a CreateOrderRsp.
     */
    private fun parseCreateOrder() {
        val message = response.message
        val code = response.code
        try {
            if (!continuation.isActive) return
            if (code != 200) {
                logger.debug("method: create_order, onFailure: " + code + ", onFailure: " + message)
                continuation.resumeWithException(ASDKNetworkException.httpError(code, "create_order", message))
                return
            }

            NetManager.handleAlsaraHeader(response)

            val string = response.body?.string()
            if (string == null) {
                logger.debug("method: create_order, onFailure: string is null")
                continuation.resumeWithException(ASDKNetworkException.httpError(code, "create_order", message))
                return
            }

            val rsp = try {
                CompatJson.json.decodeFromString(ApiRsp.serializer(), string)
            } catch (e: Throwable) {
                continuation.resumeWithException(e)
                return
            }

            // An order-creation rejection arrives as a nonzero retcode in a 200 response, not as
            // an HTTP error.
            if (rsp.retcode != 0) {
                // code != 0
                logger.debug(
                    "method: create_order, onFailure: " + rsp.retcode + " msg: " + rsp
                        .errmsg)
                continuation.resumeWithException(ASDKNetworkException.retCodeError(rsp.retcode, "create_order", rsp.errmsg))
                return
            }
            val bytes = Base64.decode(rsp.data, Base64.DEFAULT)
            val decoded = String(bytes, Charsets.UTF_8)
            val map = try {
                CompatJson.parseMap(decoded)
            } catch (e: Throwable) {
                continuation.resumeWithException(e)
                return
            }
            val iv = map["iv"].toString()
            val value = map["value"].toString()
            val decrypt =
                NetCore.INSTANCE.getGZipResponseString(value, iv).replace("\u0007", "")

            val rspData = try {
                // The decrypted JSON must match CreateOrderRsp, or the serialization exception is
                // forwarded as thrown.
                CompatJson.json.decodeFromString(CreateOrderRsp.serializer(), decrypt)
            } catch (e: Throwable) {
                continuation.resumeWithException(e)
                return
            }
            // Success resumes with a CreateOrderRsp.
            continuation.resume(rspData)
        } catch (e: Throwable) {
            e.printStackTrace()
            continuation.resumeWithException(e)
        }
    }

    /**
     * Handles query_order for KIND_ORDER_QUERY, value 7, and resumes with a QueryOrderRsp.
     */
    private fun parseQueryOrder() {
        val message = response.message
        val code = response.code

        try {
            if (!continuation.isActive) return
            if (code != 200) {
                logger.debug("method: query_order, onFailure: " + code + ", onFailure: " + message)
                // Any status other than 200 is reported with the query_order tag.
                continuation.resumeWithException(ASDKNetworkException.httpError(code, "query_order", message))
                return
            }

            NetManager.handleAlsaraHeader(response)

            val string = response.body?.string()
            if (string == null) {
                logger.debug("method: query_order, onFailure: string is null")
                continuation.resumeWithException(ASDKNetworkException.httpError(code, "query_order", message))
                return
            }

            val rsp = try {
                CompatJson.json.decodeFromString(ApiRsp.serializer(), string)
            } catch (e: Throwable) {
                continuation.resumeWithException(e)
                return
            }

            if (rsp.retcode != 0) {
                // code != 0
                logger.debug("method: query_order, onFailure: " + rsp.retcode + " msg: " + rsp.errmsg)
                // Server-side query failures carry retcode and errmsg in retCodeError.
                continuation.resumeWithException(ASDKNetworkException.retCodeError(rsp.retcode, "query_order", rsp.errmsg))
                return
            }

            val bytes = Base64.decode(rsp.data, Base64.DEFAULT)
            val decoded = String(bytes, Charsets.UTF_8)
            val map = try {
                CompatJson.parseMap(decoded)
            } catch (e: Throwable) {
                continuation.resumeWithException(e)
                return
            }
            val iv = map["iv"].toString()
            val value = map["value"].toString()
            val decrypt =
                NetCore.INSTANCE.getGZipResponseString(value, iv).replace("\u0007", "")

            val queryOrderRsp = try {
                CompatJson.json.decodeFromString(QueryOrderRsp.serializer(), decrypt)
            } catch (e: Throwable) {
                continuation.resumeWithException(e)
                return
            }
            // Success resumes with a QueryOrderRsp.
            continuation.resume(queryOrderRsp)
        } catch (e: Throwable) {
            e.printStackTrace()
            // As in every parser, an unexpected exception is printed and then forwarded to the
            // waiting caller.
            continuation.resumeWithException(e)
        }
    }

}
