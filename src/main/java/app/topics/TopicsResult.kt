/*
 * Holds the plain and encrypted topic lists of a Topics response, with equality and hashing that
 * ignore order.
 */
package app.topics

import java.util.Objects

class TopicsResult(
    val topics: List<Any?>,
    val encryptedTopics: List<Any?>,
) {
    /**
     * Topics only, with an empty encrypted list.
     */
    constructor(topics: List<Any?>) : this(topics, emptyList())

    // Order-insensitive comparison of both lists.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopicsResult) return false
        // Sizes and sets are both compared, but multiplicity is not: [a, a, b] equals [a, b, b],
        // since both have size 3 and the set {a, b}.
        return topics.size == other.topics.size &&
            encryptedTopics.size == other.encryptedTopics.size &&
            HashSet(topics) == HashSet(other.topics) &&
            HashSet(encryptedTopics) == HashSet(other.encryptedTopics)
    }

    /**
     * Built from the same sets as equals, so equal results always hash alike.
     */
    override fun hashCode() = Objects.hash(HashSet(topics), HashSet(encryptedTopics))

    override fun toString(): String {
        return "GetTopicsResponse: Topics=$topics, EncryptedTopics=$encryptedTopics"
    }
}
