package httpdns

/**
 * The client's refresh state: [round] counts finished refresh rounds, [refreshing] is set while a
 * round runs (a round asked for meanwhile is skipped). HuHuSolteZo starts it as (0, false).
 */
class HttpDnsState(@JvmField var round: Int, @JvmField var refreshing: Boolean)
