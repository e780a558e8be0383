/*
 * Holds an auth token string and its expiry time, both annotated Expose.
 */
package app.account

import app.serial.Expose

class AuthToken(
    @Expose
    val token: String,
    @Expose
    val expireTime: Long
)
