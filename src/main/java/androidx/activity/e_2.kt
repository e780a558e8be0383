package androidx.activity

import app.window.SemanticVersion
import java.math.BigInteger

/**
 * Lazy value initializers, by kind. Kind 17: a SemanticVersion's ordering value, major, minor and
 * patch packed 32 bits apart (so 1.2.3 orders before 1.10.0).
 */
class e_2(private val target: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        17 -> {
            val version = target as SemanticVersion
            BigInteger.valueOf(version.major.toLong()).shiftLeft(32)
                .or(BigInteger.valueOf(version.minor.toLong())).shiftLeft(32)
                .or(BigInteger.valueOf(version.patch.toLong()))
        }
        else -> throw IllegalArgumentException("e_2 kind $kind")
    }
}
