package app.compose.apply;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The block that Composer.apply runs on the current node with the given value. */
public interface ApplyBlock extends Function2<Object, Object, Unit> {
}
