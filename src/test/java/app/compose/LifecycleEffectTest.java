package app.compose;

import static org.junit.Assert.assertEquals;

import androidx.compose.runtime.CompositionImpl;
import androidx.compose.runtime.NodeApplier;
import androidx.compose.runtime.k;
import androidx.compose.runtime.t2_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import kotlin.Unit;

import org.junit.Test;

/** The resumed flag that the player reads follows the owner's lifecycle while the effect is composed. */
public class LifecycleEffectTest {

    @Test
    public void flagFollowsResumeAndPauseAndTheObserverLeavesWithTheComposition() {
        LifecycleRegistry[] registry = new LifecycleRegistry[1];
        LifecycleOwner owner = () -> registry[0];
        registry[0] = LifecycleRegistry.createUnsafe(owner);
        registry[0].setCurrentState(Lifecycle.State.CREATED);
        t2_2 resumed = k.A(false);

        CompositionImpl composition = new CompositionImpl(new NodeApplier("root"));
        composition.setContentAny((composer, changed) -> {
            k.d(owner, new LifecycleEffect(owner, resumed, 0), (androidx.compose.runtime.Composer) composer);
            return Unit.INSTANCE;
        });
        assertEquals(1, registry[0].getObserverCount());

        registry[0].setCurrentState(Lifecycle.State.RESUMED);
        assertEquals(true, resumed.getValue());
        registry[0].setCurrentState(Lifecycle.State.STARTED);
        assertEquals(false, resumed.getValue());

        composition.dispose();
        assertEquals(0, registry[0].getObserverCount());
    }
}
