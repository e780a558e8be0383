package states;

import androidx.compose.runtime.State;

/** A state whose value never changes. */
public final class ConstantState implements State<Boolean> {
    private final boolean value;

    public ConstantState(boolean value) {
        this.value = value;
    }

    @Override
    public Boolean getValue() {
        return value;
    }
}
