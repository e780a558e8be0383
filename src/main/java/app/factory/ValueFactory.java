package app.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.viewmodel.ViewModelKey;

import kotlin.jvm.functions.Function1;

/** View model initializers, by kind, for the initializer factories that register them. */
public final class ValueFactory implements Function1<CreationExtras, ViewModel> {
    public final int kind;

    public ValueFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public ViewModel invoke(CreationExtras extras) {
        switch (kind) {
            case 6:
                return new ViewModelKey();
            default:
                throw new IllegalArgumentException("No view model initializer of kind " + kind);
        }
    }
}
