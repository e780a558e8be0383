package functions;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function1;

/** Makes a value (a ViewModel) from the creation extras. */
public interface ValueFactory extends Function1<CreationExtras, Object> {
}
