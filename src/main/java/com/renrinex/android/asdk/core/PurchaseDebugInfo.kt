/*
 * Gathers debug-only string maps for display: stored purchases in three states, merged
 * configuration values, the headers and parameters NetManager attaches to requests, and the public
 * device parameters. Every collector returns an empty LinkedHashMap unless AppUtils.isDebugMode()
 * is true, so nothing is read outside debug mode.
 */
package com.renrinex.android.asdk.core

import android.content.Context
import com.renrinex.android.asdk.base.ASDKPublic
import com.renrinex.android.asdk.base.Purchase
import app.config2.RainbowConfig
import app.asdk.net.NetManager
import okhttp3.Request
import analytics.DeviceInfoReporter
import app.billing2.PurchaseRepository
import app.channel.AppUtils

/**
 * 收集 SDK 调试信息（支付订单、SDK 配置项、请求头与请求参数、公共参数），
 * 仅在 AppUtils.isDebugMode() 为 true 时收集，否则返回空表。
 */
internal object PurchaseDebugInfo : ASDKPublic {

    @JvmStatic
    fun collectPurchases(): Map<String,String> {

        if (!AppUtils.isDebugMode()) return LinkedHashMap()

        // mutableMapOf keeps insertion order, so entries appear as the confirm-needed list, then
        // status 1, then status 2.
        val purchaseMap =  mutableMapOf<String,String>()

        // 步骤 1：核验成功、未确认收款的订单
        val confirmDatabase = PurchaseRepository.database
        // require throws IllegalArgumentException when the repository has no database. The
        // property is read and checked again before each step.
        require(confirmDatabase != null)
        val userConfirmingPurchases = confirmDatabase.purchaseDao().listPurchasesNeedConfirm()
            .map { it.toPurchase() }

        appendPurchases(userConfirmingPurchases, purchaseMap, "核验成功，未确认收款")

        // 步骤 2：未核验的订单（status = 1）
        val verifyingDatabase = PurchaseRepository.database
        require(verifyingDatabase != null)
        val verifyingPurchases = verifyingDatabase.purchaseDao()
            .listPurchasesWithStatus(1)
            .map { it.toPurchase() }

        appendPurchases(verifyingPurchases, purchaseMap, "未核验")

        // 步骤 3：已提交核验的订单（status = 2）
        val confirmedDatabase = PurchaseRepository.database
        require(confirmedDatabase != null)
        val confirmDebtPurchases =     confirmedDatabase.purchaseDao().listPurchasesWithStatus(2)
            .map { it.toPurchase() }

        appendPurchases(confirmDebtPurchases, purchaseMap, "已提交核验")
        return purchaseMap
    }

    @JvmStatic
    fun appendPurchases(purchases: List<Purchase>, purchaseMap: MutableMap<String, String>, tag: String) {

        // The same debug check is repeated so that direct calls also do nothing outside debug
        // mode.
        if (!AppUtils.isDebugMode())   return

        purchases.forEach {
            // The key is the order id, a newline and the bracketed tag, so order "A1" with status
            // 1 becomes "A1\n【未核验】". The same id in two lists yields two entries, but a repeat
            // within one list overwrites the earlier entry.
            purchaseMap["${it.orderId}\n【${tag}】"] = it.toString()
        }
    }

    @JvmStatic
    fun collectConfigs(): Map<String,String> {

        if (!AppUtils.isDebugMode())  return LinkedHashMap()

        val configsMap = mutableMapOf<String,String>()

        // 远端下发 + 本地缓存
        val configs = HashMap<String, String?>()
        configs.putAll(RainbowConfig.fetchedConfig)
        // Later sources win on equal keys: the cache beats fetched values, SharedPreferences beats
        // both, and getNowConfigs() is applied last. A null value becomes the text "null".
        configs.putAll(RainbowConfig.configCache)
        configs.forEach { (key, value) -> configsMap[key] = value.toString() }


        val sharedPreferences = ASDKManager.app.getSharedPreferences("app_asdk_sp", Context.MODE_PRIVATE)
        sharedPreferences.all.forEach { (key, value) ->
            configsMap[key] = value.toString()
        }

        configsMap.putAll(ASDKManager.getNowConfigs())

        return configsMap
    }

    @JvmStatic
    fun collectRequestInfo(): Map<String,String> {

        if (!AppUtils.isDebugMode())  return LinkedHashMap()
        val headers = mutableMapOf<String,String>()

        // 请求头
        val request: Request = NetManager.buildRequest("https:/www.baidu.com").build()
        val okHttpHeaders = request.headers
        // okhttp Headers iterate as name/value pairs, so for a repeated header name only the last
        // value remains.
        okHttpHeaders.forEach {
            headers.put(it.first,it.second)
        }


        // 请求参数
        NetManager.buildRequestParams("hello-test").let {

            // Parameters whose names match a header overwrite that header in the returned map.
            headers.putAll(it)

        }

        return headers
    }

    @JvmStatic
    fun  collectConstants(): Map<String, String> {

        if (!AppUtils.isDebugMode()) return LinkedHashMap()

        val constants = DeviceInfoReporter.publicParams
        return constants
    }
}
