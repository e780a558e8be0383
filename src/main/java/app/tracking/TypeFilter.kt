package app.tracking

import kotlin.reflect.KClassifier
import kotlin.reflect.KType

/**
 * The element classifier of an array type for a parametrized serializer lookup (BoosterDispatcher
 * kinds 7 and 8, the two serializer caches): the classifier of the first type argument.
 */
class TypeFilter(private val typeArguments: List<*>, private val kind: Int) : () -> KClassifier? {
    override fun invoke(): KClassifier? = when (kind) {
        3, 4 -> (typeArguments[0] as KType).classifier
        else -> throw IllegalArgumentException("TypeFilter kind $kind")
    }
}
