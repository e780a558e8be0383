package tracking

/** The state a node tracker follows beside the node (app.billing.NodeHost.trackNode). */
interface TrackedState
