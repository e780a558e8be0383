// Stand-in: a Kotlin coroutine continuation under the name the code casts to
// (app.compose.ScrollableFunctionReference).
package app.continuations;

import kotlin.coroutines.Continuation;

public interface SuspendContinuation extends Continuation<Object> {
}
