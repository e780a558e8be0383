// Stand-in: Jetpack Compose runtime-saveable's rememberSaveable(inputs, saver, init): the stand-in has no
// saved-state registry, so the value is remembered in the composition (made once by init).
package saveable;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

public final class SaveableKt {
    private SaveableKt() {
    }

    public static Object rememberSaveable(Object[] inputs, Object saver, Function0<?> init, Composer composer,
            int changed) {
        Object value = composer.rememberedValue();
        if (value == androidx.compose.runtime.o_2.b) {
            value = init.invoke();
            composer.updateRememberedValue(value);
        }
        return value;
    }
}
