package compose.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.compose.runtime.CompositionImpl;
import androidx.compose.runtime.NodeApplier;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.k;
import androidx.compose.runtime.o;
import androidx.compose.runtime.t2_2;
import androidx.compose.runtime.u;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;

/** Composed modifiers are resolved during composition, keeping what their factories remember. */
public class BiasAlignmentsTest {

    /** What a composed modifier's factory builds: it carries the object the factory remembered. */
    static final class Built implements Modifier2 {
        final Object remembered;

        Built(Object remembered) {
            this.remembered = remembered;
        }

        @Override
        public Modifier2 then(Modifier2 other) {
            return util.BuilderAppender.combine(this, other);
        }

        @Override
        public boolean any(kotlin.jvm.functions.Function1 predicate) {
            return (Boolean) predicate.invoke(this);
        }

        @Override
        public Object foldIn(Object initial, kotlin.jvm.functions.Function2 operation) {
            return operation.invoke(initial, this);
        }
    }

    @Test
    public void composedModifierIsBuiltWithTheComposerAndKeepsItsRememberedValueAcrossRecomposition() {
        List<Modifier2> resolved = new ArrayList<>();
        t2_2 trigger = k.A(0);
        Modifier2 modifier = BiasAlignments.appendComposed(EmptyModifier.EmptyInstance, (base, composer, changed) -> {
            u c = (u) composer;
            Object slot = c.L();
            if (slot == o.a) {
                slot = new Object();
                c.h0(slot);
            }
            return new Built(slot);
        });
        CompositionImpl composition = new CompositionImpl(new NodeApplier("root"));
        composition.setContentAny((composer, changed) -> {
            trigger.getValue();
            resolved.add(BiasAlignments.resolveComposedWithGroup((u) composer, modifier));
            return Unit.INSTANCE;
        });

        trigger.setValue(1);
        Recomposer.runPending();

        assertEquals(2, resolved.size());
        assertTrue(resolved.get(0) instanceof Built);
        assertNotSame(resolved.get(0), resolved.get(1));
        assertSame(((Built) resolved.get(0)).remembered, ((Built) resolved.get(1)).remembered);
    }

    @Test
    public void modifierWithoutComposedElementsIsReturnedAsItIs() {
        Built plain = new Built(null);
        Modifier2 chain = plain.then(new Built("second"));
        CompositionImpl composition = new CompositionImpl(new NodeApplier("root"));
        List<Modifier2> resolved = new ArrayList<>();
        composition.setContentAny((composer, changed) -> {
            resolved.add(BiasAlignments.resolveComposedWithGroup((u) composer, chain));
            return Unit.INSTANCE;
        });
        assertSame(chain, resolved.get(0));
    }
}
