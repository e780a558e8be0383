package bc0

import kotlin.coroutines.CoroutineContext

/**
 * 类名称：a_2
 * 类介绍：协程上下文元素基类
 */
abstract class a_2(override val key: CoroutineContext.Key<*>) :
    CoroutineContext.Element
