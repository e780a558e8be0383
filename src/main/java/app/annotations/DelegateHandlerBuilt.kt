package app.annotations

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.renrinex.android.asdk.channel.google.GooglePayChannel
import `j$`.util.concurrent.ConcurrentHashMap

/**
 * 委托模式实现类，用于处理各种操作的委托
 * The roles built here: Google Play billing connection listener (delegate: GooglePayChannel), the
 * class-name cache (delegate: a map) and a holder of one object (MonitorConfig.prefsEditor).
 */
class DelegateHandler(
    @JvmField var delegate: Any?
) : BillingClientStateListener, keys.KeyResolver {

    constructor() : this(null as Any?)
    // 按类型创建对应的委托对象
    constructor(type: Int) : this() {
        delegate = when (type) {
            else -> {
                val map = ConcurrentHashMap<Any, Any>()
                ConcurrentHashMap<Any, Any>()
                map
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        val gp = delegate as GooglePayChannel
        gp.logger.warn("Billing service disconnected")
        gp.serviceConnected = false
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val gp = delegate as GooglePayChannel
        gp.logger.debug("Billing setup finished - ResponseCode: " + billingResult.getResponseCode())
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            gp.serviceConnected = true
            gp.logger.info("连接成功啦Google Pay channel initialized successfully")

            // 检查并恢复未完成订单
            gp.checkPurchasesNeedRecover()
        } else {
            gp.serviceConnected = false
            val errorMsg =
                "连接失败啦Billing setup failed: " + billingResult.getDebugMessage()
            gp.logger.error(errorMsg)
        }
    }

    /** The table name of [type] (the class-name cache role): as resolveClassName. */
    override fun keyFor(type: Class<*>?): String = resolveClassName(type)

    fun resolveClassName(cls: Class<*>?): String {
        val map = delegate as ConcurrentHashMap<Class<*>?, String?>
        if (cls == null) {
            throw IllegalArgumentException("Class cannot be null.")
        }
        var str = map[cls]
        if (str == null) {
            var currentClass: Class<*>? = cls
            var runtimeTag: RuntimeTag? = null

            // 遍历类的继承结构，查找RuntimeTag注解
            while (true) {
                if (currentClass == null) {
                    break
                }
                runtimeTag = currentClass.getAnnotation(RuntimeTag::class.java)
                if (runtimeTag != null) {
                    break
                }
                currentClass = currentClass.getSuperclass()
            }

            // 如果找到RuntimeTag注解，则获取它的值；否则，使用类的名称，并缓存结果
            str = if (runtimeTag == null) cls.getName() else runtimeTag.value
            map.put(cls, str)
        }
        return str
    }

    companion object {
        @JvmField
        @Volatile
        var instance: DelegateHandler? = null

        /**
         * The shared class-name cache (type 0: the delegate is the map resolveClassName fills).
         */
        @JvmStatic
        fun getInstance(): DelegateHandler {
            if (instance == null) {
                synchronized(DelegateHandler::class.java) {
                    if (instance == null) {
                        instance = DelegateHandler(0)
                    }
                }
            }
            return instance!!
        }
    }
}
