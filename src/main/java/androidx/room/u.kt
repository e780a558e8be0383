/*
 * Shares one lazily compiled statement, claimed through an atomic flag, with one caller at a time,
 * and a caller that finds it claimed gets a newly compiled statement. Pair each acquire with
 * release.
 */
package androidx.room

import java.util.concurrent.atomic.AtomicBoolean
import sqlite.CompiledStatement

abstract class u(private val database: q) {
    // Set while the cached statement is handed out; other callers get a fresh one.
    private val lock = AtomicBoolean(false)
    private val stmt: CompiledStatement by lazy { createNewStatement() }

    private fun createNewStatement(): CompiledStatement = database.compileStatement(createQuery())

    open fun acquire(): CompiledStatement {
        assertNotMainThread()
        return if (lock.compareAndSet(false, true)) {
            stmt
        } else {
            database.compileStatement(createQuery())
        }
    }

    open fun assertNotMainThread() = database.assertNotMainThread()

    abstract fun createQuery(): String

    open fun release(statement: CompiledStatement) {
        // Only the cached statement frees the flag, tested by identity. Reading stmt here compiles
        // it if no acquire has happened yet.
        if (statement === stmt) {
            lock.set(false)
        }
    }
}
