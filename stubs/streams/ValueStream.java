// Stand-in: a kotlinx Flow of values under the name streams.ValueStream that the Compose stand-in's
// RecomposerInfo.getState gives; it keeps the current value in a served StateFlow.
package streams;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ValueStream<T> {
    private final MutableStateFlow<T> flow;

    public ValueStream(T initial) {
        this.flow = StateFlowKt.MutableStateFlow(initial);
    }

    public T getValue() {
        return flow.getValue();
    }

    public void setValue(T value) {
        flow.setValue(value);
    }
}
