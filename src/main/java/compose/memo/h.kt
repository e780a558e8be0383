package compose.memo

/** The composable lambda (key, tracked, body) under the short name the list contents build it by. */
typealias h = ComposableLambda
