// Stand-in: kotlinx.coroutines' StateFlowImpl under the name the code casts to
// (androidx.activity.e): a MutableStateFlow, read through getValue().
package flow

import kotlinx.coroutines.flow.MutableStateFlow

interface ValueFlowImpl<T> : MutableStateFlow<T>
