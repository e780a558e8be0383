/*
 * Splits a vector between the consumer and its timing's dispatch phases.
 */
package app.vip

import motion.VectorConsumer
import unit.Vector2

/**
 * 先交给 timing 预处理，再由自身消费剩余部分，最后交给 timing 后处理；
 * 返回总共消费掉的量。
 */
internal suspend fun VectorConsumer.delayedFetchCoroutine(startTime: Vector2): Vector2 {
    val preConsumed = timing.dispatchBefore(startTime)
    val available = startTime - preConsumed
    val left = consume(available)
    val postConsumed = timing.dispatchAfter(available - left, left)
    // Total consumed is startTime minus what stays left after the post phase takes postConsumed.
    return startTime - (left - postConsumed)
}
