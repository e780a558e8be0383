package app.billing

import tracking.TrackedState

/**
 * What nodeJobsTask starts two jobs on: one follows a layout node with its tracked state, the
 * other a composition. Nothing in the program implements it or starts those jobs yet.
 */
internal interface NodeHost {
    suspend fun trackNode(node: n4.e1_2, state: TrackedState)

    suspend fun trackComposition(composeState: androidx.compose.runtime.p)
}
