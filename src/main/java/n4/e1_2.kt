package n4

/**
 * A layout node as the node trackers receive it (app.billing.NodeHost.trackNode; the bounds role
 * of androidx.compose.runtime.p casts to it). Nothing in the program builds one yet.
 */
abstract class e1_2
