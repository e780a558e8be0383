package app.security

import java.security.MessageDigest

/**
 * The value as a one-way hash (SHA-256, 64 lowercase hex digits), so that an id handed to the
 * billing flow (obfuscated account and profile ids) never carries the plain user or order id.
 */
fun String.toSafeHash(): String =
    MessageDigest.getInstance("SHA-256").digest(toByteArray(Charsets.UTF_8))
        .joinToString("") { "%02x".format(it) }
