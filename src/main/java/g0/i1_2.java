package g0;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A one-argument callback over a state. Kind 7: the tools game card's tag input
 * (GameCardComponents.SearchInput): each edit of the text field puts the new text into the state.
 */
public final class i1_2 implements Function1<Object, Object> {
    public final MutableState state;
    public final int kind;

    public i1_2(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        state.setValue(value);
        return Unit.INSTANCE;
    }
}
